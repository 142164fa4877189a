/*
 * Both maps are keyed by menu item id, and onMenuItemClick looks the clicked id up in each. A sort
 * entry wins over a layout entry with the same id. An id found in neither returns false, leaving
 * the click unhandled and the item unchecked.
 */
package player;

import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.Map;

import app.ui2.LayoutType;
import app.ui2.ListState;
import app.ui2.PlayerFragment;
import app.ui2.SortOrder;

/**
 * Handles a choice in a list's sort and layout menu (kind 8): a sort item sorts the owner's list by
 * its order, a layout item lays it out anew; both are checked.
 */
public final class SortMenuCallback implements PopupMenu.OnMenuItemClickListener {
    public final Map sortEntries;
    public final PlayerFragment owner;
    public final Map layoutEntries;
    public final int kind;

    public SortMenuCallback(Map sortEntries, PlayerFragment owner, Map layoutEntries, int kind) {
        this.sortEntries = sortEntries;
        this.owner = owner;
        this.layoutEntries = layoutEntries;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ListState state = this.owner.listState;
        // getItemId() is boxed to an Integer for these raw-map lookups, so the maps' keys must be
        // Integers for a match.
        Object order = this.sortEntries.get(item.getItemId());
        Object layout = this.layoutEntries.get(item.getItemId());
        if (order != null) {
            state.sort((SortOrder) order);
        } else if (layout != null) {
            state.layoutType = (LayoutType) layout;
            state.getAdapter().build();
        } else {
            return false;
        }
        item.setChecked(true);
        return true;
    }
}
