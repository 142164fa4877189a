// Stands in for AndroidX's RecyclerView (its library needs resources Debian's aapt can't link): a
// vertical list that makes and binds a row for each item of its adapter, and binds them again when
// the adapter says its data changed. Rows are not recycled; only the members the app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Adapter getAdapter() {
        return this.adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        bindRows();
    }

    /** The rows are laid out one below the other whatever the manager (the callers' one is vertical). */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    void bindRows() {
        removeAllViews();
        if (this.adapter == null) {
            return;
        }
        for (int position = 0; position < this.adapter.getItemCount(); position++) {
            ViewHolder holder = this.adapter.onCreateViewHolder(this, this.adapter.getItemViewType(position));
            this.adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    /** The label that exception messages end with. */
    public String E() {
        return " " + super.toString() + ", context:" + getContext();
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rebuilds every row within the call; the library's adapter only tells its observers, and
         * the list binds again on its next layout.
         */
        public final void notifyDataSetChanged() {
            if (this.recyclerView != null) {
                this.recyclerView.bindRows();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            // A null itemView is kept; the library's ViewHolder constructor throws
            // IllegalArgumentException for it.
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    /** a is the position of the row to scroll to (the real one's target position). */
    public abstract static class SmoothScroller {
        public int a = -1;
    }

    public abstract static class ItemDecoration {
    }
}
