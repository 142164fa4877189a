/*
 * Holds what a list screen shares about its list: the comparator, the layout flag and the layout
 * type are public fields that subclasses set. It also gives the defaults for a list that does not
 * sort. Subclasses must supply lookup and getAdapter, and may override the sort methods and the
 * decoration.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Set;

/**
 * The state of a shown list: comparator sorts its items, lookup finds an item's entry (null when it
 * has none). A list that sorts gives the orders it supports and sorts by one; layoutSwitchable says
 * whether its layout can be switched, layoutType is its layout.
 */
public abstract class ListState {
    public SortComparator comparator;
    public boolean layoutSwitchable;
    public LayoutType layoutType;

    public Set supportedSortTypes() {
        return Collections.emptySet();
    }

    public SortOrder sortType() {
        return SortOrder.None;
    }

    /**
     * Does nothing by default, so asking a list with no supported orders to sort leaves it as it
     * is.
     */
    public void sort(SortOrder order) {
    }

    /** The decoration of the list's rows (none). */
    public RecyclerView.ItemDecoration getListOptions() {
        // A new empty decoration on each call; it draws nothing and adds no offsets.
        return new RecyclerView.ItemDecoration() {
        };
    }

    public abstract Object lookup(Object item);

    /** The adapter that shows the list's rows. */
    public abstract ListAdapter getAdapter();
}
