/*
 * Binds library nodes as rows of the playlist page, showing each node's name and its song and
 * child count. It also supplies each row's first letter to the page. A click on a row hands the
 * node to an ItemAction.
 */
package app.ui2;

import android.content.res.Resources;
import android.view.View;

import app.actions.ItemAction;
import kotlin.collections.CollectionsKt;
import app.headers.HeaderProvider;
import app.player.LibraryNode;
import app.recycler.ViewHolder;

import java.util.List;
import java.util.NoSuchElementException;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.R;

/**
 * An adapter for library nodes, showing each node's name and item count.
 */
public final class SongListAdapter extends PageAdapter implements HeaderProvider {

    /**
     * The collection of song groups to display
     */
   public List songs;
   /**
    * Its resources provide the plural item-count string.
    */
   public final MainActivity activity;

    public SongListAdapter(MainActivity activity, PlaylistPage page) {
        super(page);
        // Starts empty, so there are no rows until songs is replaced.
        this.songs = CollectionsKt.emptyList();
        this.activity = activity;
    }

    @Override
    public final String getInterpolatedNoTouching(View view, int position) {
        // Returns the first character of the name, e.g. "Rock" gives "R"; an empty name throws
        // NoSuchElementException.
        String name = ((LibraryNode) this.songs.get(position)).name;
        if (name.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        }
        return String.valueOf(name.charAt(0));
    }

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

    @Override
    public final void bindViewHolder(ViewHolder viewHolder, int position) {
        RowHolder holder = (RowHolder) viewHolder;
        LibraryNode songGroup = (LibraryNode) this.songs.get(position);
        holder.titleView.setText(songGroup.name);
        Resources resources = this.activity.getResources();
        // Songs and child nodes are counted together, e.g. 3 songs and 2 children give 5, used
        // both to pick the plural form and as its argument.
        int i = songGroup.songs.size() + songGroup.children.size();
        Object[] objArr = {Integer.valueOf(songGroup.songs.size() + songGroup.children.size())};
        holder.countView.setText(resources.getQuantityString(R.plurals.items, i, objArr));
        // A new listener is made for each bind, tied to this adapter, kind 2 and the bound node.
        ItemAction afterDelete = new ItemAction(this, 2, songGroup);
        holder.itemView.setOnClickListener(afterDelete);
    }
}
