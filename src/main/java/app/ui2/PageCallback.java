/*
 * Refreshes the folder page's list parts from the node that a lookup left in result. The node's
 * child folders go to songAdapter, its songs go to sortAdapter, and the footer shows only while
 * the navigation stack is not empty. Neither the argument nor kind is read.
 */
package app.ui2;

import app.player.LibraryNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Kind 2 shows the folder browser page's node found by refreshList (held in result): its child
 * folders, its songs, and the footer while the page is below the root.
 */
public final class PageCallback implements Function1 {
    public final PlaylistPage page;
    public final int kind;
    public final Ref.ObjectRef result;

    public PageCallback(PlaylistPage page, int kind, Ref.ObjectRef result) {
        this.page = page;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public Object invoke(Object hasView) {
        LibraryNode node = (LibraryNode) this.result.element;
        // A null node empties both parts instead of failing; the children are put into a new list
        // in the map's value order.
        this.page.songAdapter.songs = node != null ? new java.util.ArrayList(node.children.values()) : java.util.List.of();
        this.page.sortAdapter.setSongs(node != null ? node.songs : java.util.List.of());
        this.page.footerAdapter.visible = !this.page.navigationStack.isEmpty();
        // One notification after all three parts have changed rebinds them together.
        this.page.concatAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
