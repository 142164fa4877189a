// Stands in for coil's Drawable.asImage under the name the code uses: wrap hands on to o1.m_2.b.
package image;

import android.graphics.drawable.Drawable;

public final class DataSpecs {
    public static o1.i_2 wrap(Drawable drawable) {
        return o1.m_2.b(drawable);
    }
}
