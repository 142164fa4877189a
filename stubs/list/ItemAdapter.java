// Stands in for AndroidX recyclerview's Adapter as AdapterListUpdateCallback sees it: its
// observable told of inserted and removed rows, and changed and moved ones. The list stand-in
// binds all rows again for each.
package list;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final class Observable {
        public void notifyRange(int positionStart, int itemCount, Object payload) {
            notifyDataSetChanged();
        }

        public void notifyRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public final Observable observable = new Observable();

    public void handleRangeChanged(int positionStart, int itemCount) {
        notifyDataSetChanged();
    }

    public void handleRangeMoved(int fromPosition, int toPosition) {
        notifyDataSetChanged();
    }
}
