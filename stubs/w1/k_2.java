// Stands in for coil's request builder extensions under the names the code uses: b sets the
// placeholder and error drawable, a turns off hardware bitmaps; the key a holds a request's
// transformations (none here).
// Its keys of a decode's options (read through o1.m_2.d), with coil's defaults: c the bitmap
// config, d the color space, e whether alpha is premultiplied, i whether RGB_565 is allowed.
package w1;

import android.graphics.Bitmap;

import o1.m_2;

public final class k_2 {
    public static final m_2.Key a = new m_2.Key(java.util.Collections.emptyList());
    public static final m_2.Key c = new m_2.Key(Bitmap.Config.ARGB_8888);
    public static final m_2.Key d = new m_2.Key(null);
    public static final m_2.Key e = new m_2.Key(Boolean.TRUE);
    public static final m_2.Key i = new m_2.Key(Boolean.FALSE);

    public static void b(f_2 builder, int drawableResId) {
        builder.placeholderResId = drawableResId;
    }

    public static void a(f_2 builder) {
        builder.allowHardware = false;
    }
}
