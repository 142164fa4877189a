/*
 * Pairs a SortOrder with a comparator.
 */
package app.ui2;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final SortOrder order;
    public final Comparator delegate;

    public SortComparator(SortOrder sorter, Comparator comparator) {
        this.order = sorter;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The result comes only from the wrapped comparator; order plays no part in it.
        return this.delegate.compare(obj, obj2);
    }

}
