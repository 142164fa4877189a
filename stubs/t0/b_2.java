// Stands in for media3's logging helper (Log) under the name the code uses; r, its warning
// call, hands on to android.util.Log.w.
package t0;

import android.util.Log;

public final class b_2 {
    public static void r(String tag, String message) {
        Log.w(tag, message);
    }
}
