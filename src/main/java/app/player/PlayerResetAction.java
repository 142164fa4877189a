/*
 * A coroutine body that copies ten values from a PlayerSettings snapshot into the matching
 * MutableLiveData fields of a PlayerSettingsHolder. invoke builds a fresh instance bound to the
 * given continuation and runs its body at once; the body never suspends, so it finishes within
 * that call.
 */
package app.player;

import androidx.lifecycle.MutableLiveData;

import app.player3.PlayerSettingsHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayerResetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerSettingsHolder holder;
    public final PlayerSettings settings;
    public final Function0 completion;

    public PlayerResetAction(PlayerSettingsHolder playerSettingsHolder, PlayerSettings playerSettings, Function0 supplier, Continuation continuation) {
        // Arity 2 matches the Function2 signature of scope and continuation.
        super(2, continuation);
        this.holder = playerSettingsHolder;
        this.settings = playerSettings;
        this.completion = supplier;
    }

    public final Object invoke(Object obj, Object obj2) {
        PlayerResetAction playerResetAction = (PlayerResetAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playerResetAction.invokeSuspend(unit);
        return unit;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerResetAction(this.holder, this.settings, this.completion, continuation);
    }

    // Pushes every stored setting into its live value, then runs the optional callback.
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any value is set.
        ResultKt.throwOnFailure(obj);
        MutableLiveData firstSetting = this.holder.firstSetting;
        PlayerSettings playerSettings = this.settings;
        // LiveData.setValue must run on the main thread and notifies active observers at once, so
        // each observer sees the values set before it but not later ones; note fourth is set
        // before third.
        firstSetting.setValue(playerSettings.first);
        this.holder.secondSetting.setValue(playerSettings.second);
        this.holder.fourthSetting.setValue(playerSettings.fourth);
        this.holder.thirdSetting.setValue(playerSettings.third);
        this.holder.fifthSetting.setValue(playerSettings.fifth);
        this.holder.sixthSetting.setValue(playerSettings.sixth);
        this.holder.seventhSetting.setValue(playerSettings.seventh);
        this.holder.eighthSetting.setValue(playerSettings.eighth);
        this.holder.ninthSetting.setValue(playerSettings.ninth);
        this.holder.tenthSetting.setValue(playerSettings.tenth);
        Function0 supplier = this.completion;
        // The callback is optional and runs only after all ten values are in place.
        if (supplier != null) {
            supplier.invoke();
        }
        return Unit.INSTANCE;
    }
}
