// Stands in for media3's Log; w hands on to android.util.Log.w.
package androidx.media3.common.util;

public abstract class Log {
    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
