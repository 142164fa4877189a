// Stands in for media3 session's SessionResult-less void marker (Unit-like): one instance.
package base;

public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
