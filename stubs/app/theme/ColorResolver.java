// Stands in for Material's MaterialColors.getColor(View, int) under the name the code uses: the
// color the view's theme gives the attribute.
package app.theme;

import android.content.res.TypedArray;
import android.view.View;

public final class ColorResolver {
    public static int getColor(View view, int attr) {
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{attr});
        try {
            // An unset attribute gives 0 here, where MaterialColors throws.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
