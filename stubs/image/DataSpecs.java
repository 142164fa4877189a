// Stands in for coil's Drawable.asImage under the name the code uses: wrap hands on to
// coil3.Image.asImage.
package image;

import android.graphics.drawable.Drawable;

public final class DataSpecs {
    public static coil3.Image wrap(Drawable drawable) {
        return coil3.Image.asImage(drawable);
    }
}
