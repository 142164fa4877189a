// Stands in for AndroidX's TraceCompat static (only read).
package tracing;

public final class TraceSupport {
    public static int level;
}
