// Stands in for coil's utils holder under the name the code uses: configs is
// VALID_TRANSFORMATION_CONFIGS, the bitmap configs transformations accept.
package app.imaging;

import android.graphics.Bitmap;

public final class Defaults {
    public static final Bitmap.Config[] configs = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
}
