// Stands in for two library classes under one name: emoji2's MetadataRepo (a typeface and its
// metadata, held) and a fast-scroller's view helper (scrollToOffset / getScrollRange on the view it
// wraps; the range is the height of the view's content, its first child).
package emojidata;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

public class GlyphRepo {
    public Typeface typeface;
    public Object metadata;
    public View view;

    public GlyphRepo(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    public GlyphRepo(View view) {
        this.view = view;
    }

    public int getScrollRange() {
        return view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 ? ((ViewGroup) view).getChildAt(0).getHeight() : view.getHeight();
    }

    public void scrollToOffset(int offset) {
        view.scrollTo(0, offset);
    }
}
