package app.strings;

import java.util.Comparator;

/**
 * Only kind 12 exists: the SortOrder.None comparator, which finds every two items equal, so a
 * (stable) sort leaves the list as it is.
 */
public final class StringComparator implements Comparator {
    public final int kind;

    public StringComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return 0;
    }
}
