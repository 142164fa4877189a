// Stands in for coil's request builder extensions: placeholder sets the placeholder and error
// drawable, allowHardware whether hardware bitmaps may be given; transformationsKey holds a
// request's transformations (none here).
// Its keys of a decode's options (read through Extras.getExtra), with coil's defaults:
// bitmapConfigKey the bitmap config, colorSpaceKey the color space, premultipliedAlphaKey whether
// alpha is premultiplied, allowRgb565Key whether RGB_565 is allowed.
package coil3.request;

import android.graphics.Bitmap;

import coil3.Extras;

public final class ImageRequests {
    public static final Extras.Key transformationsKey = new Extras.Key(java.util.Collections.emptyList());
    public static final Extras.Key bitmapConfigKey = new Extras.Key(Bitmap.Config.ARGB_8888);
    public static final Extras.Key colorSpaceKey = new Extras.Key(null);
    public static final Extras.Key premultipliedAlphaKey = new Extras.Key(Boolean.TRUE);
    public static final Extras.Key allowRgb565Key = new Extras.Key(Boolean.FALSE);

    public static void placeholder(ImageRequest.Builder builder, int drawableResId) {
        builder.placeholderResId = drawableResId;
    }

    public static void allowHardware(ImageRequest.Builder builder, boolean enable) {
        builder.allowHardware = enable;
    }
}
