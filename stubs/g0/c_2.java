// Stands in for AndroidX ExifInterface's ExifAttribute under the name the code uses: one tag's
// value, here as the text the framework's parser gives; e reads it as a number (the byte order
// was applied when the tag was parsed).
package g0;

import java.nio.ByteOrder;

public final class c_2 {
    public final String value;

    public c_2(String value) {
        this.value = value;
    }

    public int e(ByteOrder byteOrder) {
        return Integer.parseInt(value.trim());
    }
}
