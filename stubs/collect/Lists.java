// Stands in for Guava's ImmutableList static helpers: builder() and the empty iterator.
package collect;

public final class Lists {
    public static final ListCursor EMPTY_CURSOR = new ListCursor();

    public static ListBuilder builder() {
        return new ListBuilder();
    }
}
