/*
 * A single "up folder" row placed ahead of the song rows in the page's concatenated adapter; the
 * row exists only while visible is true.
 */
package app.ui2;

import android.view.ViewGroup;

import app.recycler.ViewHolder;

import org.jalvaro.player.R;

/**
 * An adapter for a single footer row, shown while {@link #visible} is set.
 */
public final class FooterAdapter extends PageAdapter {
    public boolean visible;

    public FooterAdapter(PlaylistPage page) {
        super(page);
    }

    @Override
    public final int getItemCount() {
        // Set visible to true to show the row; the count toggles between 0 and 1.
        return this.visible ? 1 : 0;
    }

    @Override
    public final void bindViewHolder(ViewHolder holder, int position) {
        // A new listener is attached on every bind, so a recycled holder never keeps an old one.
        holder.itemView.setOnClickListener(new BackClickListener(6, this));
    }

    @Override
    public final RowHolder createViewHolder(ViewGroup parent, int viewType) {
        // The title is set once, when the holder is created, because this row never changes.
        RowHolder baseViewHolder = super.createViewHolder(parent, viewType);
        baseViewHolder.titleView.setText(parent.getContext().getString(R.string.up_folder));
        return baseViewHolder;
    }


}
