// Stands in for coil's Image: its width and height in pixels. asImage is coil's Drawable.asImage (a
// bitmap's drawable gives a BitmapImage, another a DrawableImage), asDrawable its Image.asDrawable.
package coil3;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public interface Image extends imaging.Image {
    /** Its width in pixels. */
    int getWidth();

    /** Its height in pixels. */
    int getHeight();

    static Image asImage(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return new BitmapImage(((BitmapDrawable) drawable).getBitmap(), true);
        }
        return new DrawableImage(drawable);
    }

    static Drawable asDrawable(Image image, Resources resources) {
        if (image instanceof BitmapImage) {
            return new BitmapDrawable(resources, ((BitmapImage) image).bitmap);
        }
        // Any other Image throws ClassCastException here; coil wraps such an image in a drawable
        // of its own.
        return ((DrawableImage) image).drawable;
    }
}
