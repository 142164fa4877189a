// Stands in for media3's Util under the name the code uses: m is getCurrentOrMainLooper, D postOrRun.
package t0;

import android.os.Handler;
import android.os.Looper;

public final class s_2 {
    public static Looper m() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    public static boolean D(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
