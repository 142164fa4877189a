// Stands in for coil's BitmapFactoryDecoder: its image source, the request's options and how EXIF
// orientation is treated (app.fetch.FetchStrategy is coil's ExifOrientationPolicy). The decoding
// itself is app.ui.ResourceTask kind 2.
package coil3.decode;

import app.fetch.FetchStrategy;
import w1.o_2;

public final class BitmapFactoryDecoder {
    public final ImageSource source;
    public final o_2 options;
    public final FetchStrategy exifOrientationPolicy;

    public BitmapFactoryDecoder(ImageSource source, o_2 options, FetchStrategy exifOrientationPolicy) {
        this.source = source;
        this.options = options;
        this.exifOrientationPolicy = exifOrientationPolicy;
    }
}
