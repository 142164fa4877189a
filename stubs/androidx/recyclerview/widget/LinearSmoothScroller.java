// Stands in for AndroidX's LinearSmoothScroller: a smooth scroller of a list in a context.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    public LinearSmoothScroller(Context context) {
    }
}
