// Stands in for coil's BitmapFactoryDecoder under the name the code uses: a is the image source, b
// the request's options and d how EXIF orientation is treated. The decoding itself is
// app.ui.ResourceTask kind 2.
package p1;

import app.fetch.FetchStrategy;
import app.fetch.r;
import w1.o_2;

public final class e_2 {
    public final r a;
    public final o_2 b;
    public final FetchStrategy d;

    public e_2(r source, o_2 options, FetchStrategy exifOrientation) {
        this.a = source;
        this.b = options;
        this.d = exifOrientation;
    }
}
