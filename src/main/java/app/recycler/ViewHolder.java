/*
 * Only wraps the row view; AdapterPart implementations create and bind it.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the app's lists.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
