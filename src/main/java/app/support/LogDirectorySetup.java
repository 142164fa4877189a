package app.support;

import android.os.Environment;

import java.io.File;

import kotlin.Unit;

import org.jalvaro.player.MainActivity;

public final class LogDirectorySetup extends I2.h_2 implements O2.p_2 {
    public final MainActivity activity;

    public LogDirectorySetup(MainActivity activity, G2.d_2 continuation) {
        super(continuation);
        this.activity = activity;
    }

    /**
     * Each invocation runs on a fresh copy built by i, then returns the unit value.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        Z2.u_2 coroutineScope = (Z2.u_2) obj;
        LogDirectorySetup setup = (LogDirectorySetup) i((G2.d_2) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        setup.k(unit);
        return unit;
    }

    @Override
    public final G2.d_2 i(G2.d_2 continuation, Object obj) {
        return new LogDirectorySetup(this.activity, continuation);
    }

    @Override
    public final Object k(Object obj) {
        j1.a_2.J(obj);
        File externalStoragePublicDirectory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(externalStoragePublicDirectory, "Jalvaro");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file, "logs");
        if (!file2.exists()) {
            file2.mkdirs();
        }
        File externalCacheDir = this.activity.getExternalCacheDir();
        if (externalCacheDir != null && !externalCacheDir.exists()) {
            externalCacheDir.mkdirs();
        }
        return Unit.INSTANCE;
    }
}
