/*
 * ConcatAdapter asks each part for its count and hands it positions counted from that part's first
 * row.
 */
package app.recycler;

import android.view.ViewGroup;

/**
 * One part of a list shown by a ConcatAdapter: its rows, made and bound by the part.
 */
public interface AdapterPart {
    int getItemCount();

    ViewHolder createViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(ViewHolder holder, int position);
}
