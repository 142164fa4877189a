// Stands in for AndroidX's CardView: mShadowBounds holds its shadow insets, mContentPadding its
// content padding; superSetPadding sets the padding the card applies to its content (the real
// card's shadow delegate goes to FrameLayout's setPadding for it).
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

/**
 * No rounded background, elevation or shadow is drawn here, unlike AndroidX's CardView.
 */
public class CardView extends FrameLayout {
    public final Rect mShadowBounds = new Rect();
    public final Rect mContentPadding = new Rect();

    public CardView(Context context) {
        super(context);
    }

    public static void superSetPadding(CardView card, int left, int top, int right, int bottom) {
        card.setPadding(left, top, right, bottom);
    }
}
