// Stands in for a library's logging helper; r hands on to android.util.Log.w.
package t0;

import android.util.Log;

public abstract class b_2 {
    public static void r(String tag, String message) {
        Log.w(tag, message);
    }
}
