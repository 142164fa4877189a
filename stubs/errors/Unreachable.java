// Stands in for Kotlin's "unreachable" helper for an element of a list that must be empty.
package errors;

public final class Unreachable {
    public static void report(Object element) {
        throw new IllegalStateException("Unexpected element " + element);
    }
}
