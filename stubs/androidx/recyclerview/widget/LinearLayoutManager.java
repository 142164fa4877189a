// Stands in for AndroidX's LinearLayoutManager: the RecyclerView stand-in lays its rows out in a
// vertical line itself, so this only marks the layout the list asks for.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    /** Orientation 1 is vertical, the only one the list stand-in lays out. */
    public LinearLayoutManager(int orientation) {
    }
}
