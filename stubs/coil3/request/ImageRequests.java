// Stands in for coil's request builder extensions: placeholder sets the placeholder and error
// drawable, allowHardware whether hardware bitmaps may be given; transformationsKey holds a
// request's transformations (none here).
// Its keys of a decode's options (read through o1.m_2.d), with coil's defaults: bitmapConfigKey the
// bitmap config, colorSpaceKey the color space, premultipliedAlphaKey whether alpha is
// premultiplied, allowRgb565Key whether RGB_565 is allowed.
package coil3.request;

import android.graphics.Bitmap;

import o1.m_2;

public final class ImageRequests {
    public static final m_2.Key transformationsKey = new m_2.Key(java.util.Collections.emptyList());
    public static final m_2.Key bitmapConfigKey = new m_2.Key(Bitmap.Config.ARGB_8888);
    public static final m_2.Key colorSpaceKey = new m_2.Key(null);
    public static final m_2.Key premultipliedAlphaKey = new m_2.Key(Boolean.TRUE);
    public static final m_2.Key allowRgb565Key = new m_2.Key(Boolean.FALSE);

    public static void placeholder(ImageRequest.Builder builder, int drawableResId) {
        builder.placeholderResId = drawableResId;
    }

    public static void allowHardware(ImageRequest.Builder builder, boolean enable) {
        builder.allowHardware = enable;
    }
}
