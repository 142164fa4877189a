/*
 * Base for the parts that make up a folder page's list. Each part keeps the page it belongs to and
 * inflates the shared list_item row as a RowHolder, while subclasses supply the counts and the
 * binding.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.jalvaro.player.R;

import app.recycler.AdapterPart;

/**
 * A part of a folder browser page's list, with rows of a title and a count.
 */
public abstract class PageAdapter implements AdapterPart {
    public final PlaylistPage page;

    public PageAdapter(PlaylistPage page) {
        this.page = page;
    }

    @Override
    public RowHolder createViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
    }
}
