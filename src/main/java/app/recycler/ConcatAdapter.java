/*
 * Finds a row's part by walking the parts in order and subtracting each one's count until the
 * position falls inside one; that part's index is the view type, and binding repeats the walk to
 * get the part-local position.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows its parts' rows one after the other, in the order given; a row's view type is the index of
 * its part.
 */
public final class ConcatAdapter extends RecyclerView.Adapter<ViewHolder> {
    public final AdapterPart[] parts;

    public ConcatAdapter(AdapterPart[] parts) {
        this.parts = parts;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (AdapterPart part : this.parts) {
            count += part.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < this.parts.length; i++) {
            // With parts of 3 and 5 rows, position 4 skips the first part, leaves 1 and lands in
            // part 1; positions from 8 throw IndexOutOfBoundsException.
            if (position < this.parts[i].getItemCount()) {
                return i;
            }
            position -= this.parts[i].getItemCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is a part index, so each part creates its own holders and is only handed
        // holders of its own type.
        return this.parts[viewType].createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int part = getItemViewType(position);
        for (int i = 0; i < part; i++) {
            position -= this.parts[i].getItemCount();
        }
        this.parts[part].bindViewHolder(holder, position);
    }
}
