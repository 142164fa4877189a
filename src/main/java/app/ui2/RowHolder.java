/*
 * Holds the two views of a folder browser row, looked up once from list_item; the count is shown
 * in the subtitle view.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import org.jalvaro.player.R;

import app.recycler.ViewHolder;

/**
 * A row of the folder browser: a title and a count.
 */
public final class RowHolder extends ViewHolder {
    public final TextView titleView;
    public final TextView countView;

    public RowHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.title);
        this.countView = itemView.findViewById(R.id.subtitle);
    }
}
