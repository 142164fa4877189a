// Stands in for media3's Util: SDK_INT is the device's API level; getCurrentOrMainLooper and
// postOrRun.
package androidx.media3.common.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static Looper getCurrentOrMainLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    public static boolean postOrRun(Handler handler, Runnable runnable) {
        // A looper whose thread has died is not checked for here; media3 returns false then.
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
