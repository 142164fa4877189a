// Stands in for media3's Assertions.checkState; it hands on to Guava.
package util;

public final class Diagnostics {
    public static void checkState(boolean expression) {
        com.google.common.base.Preconditions.checkState(expression);
    }
}
