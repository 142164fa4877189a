// Stands in for coil's Image.asDrawable under the name the code uses: hands on to o1.m_2.asDrawable.
package imaging;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DataSpecs {
    public static Drawable toDrawable(Image image, Resources resources) {
        return o1.m_2.asDrawable((o1.i_2) image, resources);
    }
}
