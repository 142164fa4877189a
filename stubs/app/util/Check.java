// Stands in for media3's Log (androidx.media3.common.util.Log) under the name the code uses; only
// warn, which t0.b_2.r is under the other name.
package app.util;

public final class Check {
    public static void warn(String tag, String message) {
        t0.b_2.r(tag, message);
    }
}
