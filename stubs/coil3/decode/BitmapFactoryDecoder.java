// Stands in for coil's BitmapFactoryDecoder: its image source, the request's options and how EXIF
// orientation is treated (app.fetch.FetchStrategy is coil's ExifOrientationPolicy). The decoding
// itself is app.ui.ResourceTask kind 2.
package coil3.decode;

import app.fetch.FetchStrategy;
import coil3.request.Options;

public final class BitmapFactoryDecoder {
    public final ImageSource source;
    public final Options options;
    public final FetchStrategy exifOrientationPolicy;

    public BitmapFactoryDecoder(ImageSource source, Options options, FetchStrategy exifOrientationPolicy) {
        this.source = source;
        this.options = options;
        this.exifOrientationPolicy = exifOrientationPolicy;
    }
}
