// Stands in for media3's Util under the name LastPlayedManager uses: SDK_INT is the device's API
// level, post its postOrRun (run now on the handler's own thread, else posted).
package app.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class PlatformUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static boolean post(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
