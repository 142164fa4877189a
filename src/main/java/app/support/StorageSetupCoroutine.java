/*
 * Coroutine body that hands startup work to the main thread. It takes the settings holder from the
 * activity's lazy and loads a SettingsSnapshot through k2.Helpers.loadLibrary. It then launches a
 * PlayerResetAction on Dispatchers.Main, giving it a MediaActionTask that marks the activity fully
 * drawn and then runs the completion callback.
 */
package app.support;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.jalvaro.player.MainActivity;

import app.player3.PlayerSettingsHolder;
import app.player.PlayerResetAction;
import app.player.SettingsSnapshot;

public final class StorageSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Function0 completion;

    public StorageSetupCoroutine(MainActivity activity, Function0 completion, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.completion = completion;
    }

    /**
     * Each invocation runs on a fresh copy built by create, carrying the same activity and
     * completion, then returns the unit value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        StorageSetupCoroutine setup = (StorageSetupCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StorageSetupCoroutine(this.activity, this.completion, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in by the resume value before any work starts.
        ResultKt.throwOnFailure(obj);
        int i = MainActivity.initMarker;
        MainActivity mainActivity = this.activity;
        // The lazy is read on the calling thread, so the first access builds the holder there.
        PlayerSettingsHolder settingsHolder = (PlayerSettingsHolder) mainActivity.settingsHolderLazy.getValue();
        MediaActionTask readyTask =
                new MediaActionTask(mainActivity, 0, this.completion);
        SettingsSnapshot snapshot = k2.Helpers.loadLibrary(mainActivity);
        // launch returns without waiting for PlayerResetAction, which runs in a fresh scope built
        // from the main dispatcher alone, not in the caller's scope.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new PlayerResetAction(settingsHolder, snapshot, readyTask, null));
        return Unit.INSTANCE;
    }
}
