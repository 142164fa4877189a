// Stands in for AndroidX's CardView under the name the code uses: j holds its shadow insets, i its
// content padding; a sets the padding the card applies to its content.
package t;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {
    public final Rect j = new Rect();
    public final Rect i = new Rect();

    public a_2(Context context) {
        super(context);
    }

    public static void a(a_2 card, int left, int top, int right, int bottom) {
        card.setPadding(left, top, right, bottom);
    }
}
