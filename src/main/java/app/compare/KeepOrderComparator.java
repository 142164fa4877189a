/*
 * compare never looks at its arguments, so null items and mixed types are accepted, and after
 * thenComparing it defers wholly to the next comparator.
 */
package app.compare;

import java.util.Comparator;

/**
 * Only kind 12 exists: the SortOrder.None comparator, which finds every two items equal, so a
 * (stable) sort leaves the list as it is.
 */
public final class KeepOrderComparator implements Comparator {
    public final int kind;

    public KeepOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return 0;
    }
}
