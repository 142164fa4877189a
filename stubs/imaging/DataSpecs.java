// Stands in for coil's Image.asDrawable under the name the code uses: hands on to
// coil3.Image.asDrawable.
package imaging;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DataSpecs {
    public static Drawable toDrawable(Image image, Resources resources) {
        return coil3.Image.asDrawable((coil3.Image) image, resources);
    }
}
