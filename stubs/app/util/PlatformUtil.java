// Stands in for media3's Util under the name LastPlayedManager uses: SDK_INT is the device's API
// level, post its postOrRun, which t0.s_2.D is under the other name.
package app.util;

import android.os.Build;
import android.os.Handler;

public final class PlatformUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static boolean post(Handler handler, Runnable runnable) {
        return t0.s_2.D(handler, runnable);
    }
}
