/*
 * Gives every list the same row view, inflated from list_item, and leaves filling a row to the
 * subclass's bind, which onBindViewHolder calls for each position. Row looks up the title,
 * subtitle and bars views once, when a row is made, so binding only has to set them. build rebinds
 * every row after the data changes and returns the adapter, so a caller can chain it after
 * getAdapter().
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jalvaro.player.R;

/**
 * Shows a list's rows, a title and a subtitle each (and the playing bars on a playing row); build
 * binds them again with the list's current
 * items and returns the adapter.
 */
public abstract class ListAdapter extends RecyclerView.Adapter<ListAdapter.Row> {

    /**
     * Called for each position the list shows; it must set every view of the row, because rows are
     * reused for other positions.
     */
    public abstract void bind(Row row, int position);

    /**
     * notifyDataSetChanged makes the list rebind all its rows, so any change to the items or the
     * marks shows on the next layout.
     */
    public final ListAdapter build() {
        notifyDataSetChanged();
        return this;
    }

    @Override
    public final Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(Row row, int position) {
        bind(row, position);
    }

    public static final class Row extends app.recycler.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;
        public final ImageView barsView;

        public Row(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
            this.subtitleView = itemView.findViewById(R.id.subtitle);
            this.barsView = itemView.findViewById(R.id.bars);
        }
    }
}
