// Stands in for media3's Log.w and Assertions.checkState; each hands on (app.util.Check, Guava).
package util;

public final class Diagnostics {
    public static void warn(String tag, String message) {
        app.util.Check.warn(tag, message);
    }

    public static void checkState(boolean expression) {
        com.google.common.base.Preconditions.checkState(expression);
    }
}
