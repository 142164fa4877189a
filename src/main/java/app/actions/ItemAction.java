/*
 * On click, treats target as the list adapter and item as a folder node, and tells the adapter's
 * page to navigate to that folder's name.
 */
package app.actions;

import android.view.View;

import app.player.LibraryNode;
import app.ui2.SongListAdapter;

/**
 * A row's click action; kind 2 opens a child folder of the folder browser page.
 */
public final class ItemAction implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object item;

    public ItemAction(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ((SongListAdapter) this.target).page.navigate(((LibraryNode) this.item).name);
    }
}
