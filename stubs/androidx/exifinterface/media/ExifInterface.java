// Stands in for AndroidX ExifInterface, handing on to the framework's android.media.ExifInterface:
// getExifAttribute looks a tag up (null when the image has none), mExifByteOrder is the byte order
// values are read in and DEBUG is its debug flag (off).
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public final class ExifInterface {
    public static boolean DEBUG = false;

    public final android.media.ExifInterface exif;
    /**
     * Fixed here; AndroidX's takes the byte order from the file's TIFF header.
     */
    public final ByteOrder mExifByteOrder = ByteOrder.BIG_ENDIAN;

    public ExifInterface(InputStream stream) throws IOException {
        this.exif = new android.media.ExifInterface(stream);
    }

    public ExifAttribute getExifAttribute(String tag) {
        String value = exif.getAttribute(tag);
        return value == null ? null : new ExifAttribute(value);
    }

    // ExifInterface's ExifAttribute: one tag's value, here as the text the framework's parser
    // gives; getIntValue reads it as a number (the byte order was applied when the tag was parsed).
    public static final class ExifAttribute {
        public final String value;

        public ExifAttribute(String value) {
            this.value = value;
        }

        /**
         * byteOrder is ignored; the framework's text is parsed instead.
         */
        public int getIntValue(ByteOrder byteOrder) {
            return Integer.parseInt(value.trim());
        }
    }
}
