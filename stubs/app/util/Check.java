// Stands in for media3's Log (androidx.media3.common.util.Log) under the name the code uses; only
// warn, handed on to android.util.Log.w.
package app.util;

import android.util.Log;

public final class Check {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
