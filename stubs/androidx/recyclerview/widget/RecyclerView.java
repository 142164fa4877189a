// Stands in for AndroidX's RecyclerView (its library needs resources Debian's aapt can't link):
// only the members the app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** The label that exception messages end with. */
    public String E() {
        return " " + super.toString() + ", context:" + getContext();
    }
}
