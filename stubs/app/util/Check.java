// Stands in for media3's Log (androidx.media3.common.util.Log) under the name the code uses; only
// warn, which t0.b_2.r is under the other name; and media3's Assertions checkState/checkArgument,
// handing on to Guava's Preconditions.
package app.util;

public final class Check {
    public static void warn(String tag, String message) {
        t0.b_2.r(tag, message);
    }

    public static void checkState(boolean expression) {
        com.google.common.base.Preconditions.checkState(expression);
    }

    public static void checkArgument(boolean expression) {
        com.google.common.base.Preconditions.checkArgument(expression);
    }
}
