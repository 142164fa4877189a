// Stands in for coil's DrawableImage: an image that is a drawable other than a bitmap's.
package o1;

import android.graphics.drawable.Drawable;

public final class DrawableImage implements i_2 {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int c() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public int d() {
        return this.drawable.getIntrinsicHeight();
    }
}
