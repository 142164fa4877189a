package app.ui2;

/**
 * The state of a shown list: comparator sorts its items, lookup finds an item's entry (null when it
 * has none).
 */
public abstract class ListState {
    public SortComparator comparator;

    public abstract Object lookup(Object item);

    /** The adapter that shows the list's rows. */
    public abstract ListAdapter getAdapter();
}
