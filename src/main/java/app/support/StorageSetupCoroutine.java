package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jalvaro.player.MainActivity;

import app.player3.PlayerSettingsHolder;
import app.player.PlayerResetAction;
import app.player.SettingsSnapshot;

public final class StorageSetupCoroutine extends I2.h_2 implements O2.p_2 {
    public final MainActivity activity;
    public final Function0 completion;

    public StorageSetupCoroutine(MainActivity activity, Function0 completion, G2.d_2 continuation) {
        super(continuation);
        this.activity = activity;
        this.completion = completion;
    }

    /**
     * Each invocation runs on a fresh copy built by i, carrying the same activity and completion,
     * then returns the unit value.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        Z2.u_2 coroutineScope = (Z2.u_2) obj;
        StorageSetupCoroutine setup = (StorageSetupCoroutine) i((G2.d_2) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        setup.k(unit);
        return unit;
    }

    @Override
    public final G2.d_2 i(G2.d_2 continuation, Object obj) {
        return new StorageSetupCoroutine(this.activity, this.completion, continuation);
    }

    @Override
    public final Object k(Object obj) {
        j1.a_2.J(obj);
        int i = MainActivity.initMarker;
        MainActivity mainActivity = this.activity;
        PlayerSettingsHolder settingsHolder = (PlayerSettingsHolder) mainActivity.settingsHolderLazy.getValue();
        MediaActionTask readyTask =
                new MediaActionTask(mainActivity, 0, this.completion);
        // The ready task, when run, reports the activity fully drawn if it is not yet, then calls
        // completion if that is non-null.
        SettingsSnapshot snapshot = k2.f_2.J(mainActivity);
        f3.e_2 coroutineContext = Z2.E_2.a;
        Z2.w_2.k(Z2.w_2.a(d3.n_2.a), null, new PlayerResetAction(settingsHolder, snapshot, readyTask, null), 3);
        return Unit.INSTANCE;
    }
}
