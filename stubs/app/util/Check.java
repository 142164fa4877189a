// Stands in for media3's Assertions checkState/checkArgument, handing on to Guava's Preconditions.
package app.util;

public final class Check {
    public static void checkState(boolean expression) {
        com.google.common.base.Preconditions.checkState(expression);
    }

    public static void checkArgument(boolean expression) {
        com.google.common.base.Preconditions.checkArgument(expression);
    }
}
