// Stands in for AndroidX ExifInterface under the name the code uses, handing on to the framework's
// android.media.ExifInterface: c looks a tag up (null when the image has none), f is the byte order
// values are read in and l is its debug flag (off).
package g0;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public final class g_2 {
    public static boolean l = false;

    public final ExifInterface exif;
    public final ByteOrder f = ByteOrder.BIG_ENDIAN;

    public g_2(InputStream stream) throws IOException {
        this.exif = new ExifInterface(stream);
    }

    public c_2 c(String tag) {
        String value = exif.getAttribute(tag);
        return value == null ? null : new c_2(value);
    }
}
