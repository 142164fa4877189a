// Stands in for a fast-scroller's thumb controller: the state the touch role reads and writes, the
// padding, the hit test of a view and setDragging (which only records the drag here).
package scroll;

import android.graphics.Rect;
import android.view.View;

import emojidata.GlyphRepo;

public class ThumbController {
    public boolean enabled = true;
    public View thumbView;
    public View trackView;
    public View container;
    public GlyphRepo scrollView;
    public boolean dragging;
    public int thumbHeight;
    public int thumbOffset;
    public int dragStartThumbOffset;
    public float downX;
    public float downY;
    public float dragStartY;
    public float lastY;
    public int touchSlop;
    public final Rect padding = new Rect();

    public Rect getPadding() {
        return padding;
    }

    public boolean isInView(View view, float x, float y) {
        return x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom();
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }
}
