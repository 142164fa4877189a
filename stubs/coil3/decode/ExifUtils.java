// Stands in for coil's EXIF helpers (ExifUtils.kt): PAINT draws a bitmap flipped or rotated,
// filtered; RESPECT_PERFORMANCE_MIME_TYPES holds the image types whose EXIF orientation is read
// when it is respected for performance.
package coil3.decode;

import android.graphics.Paint;

import java.util.Set;

public final class ExifUtils {
    public static final Paint PAINT = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Set<String> RESPECT_PERFORMANCE_MIME_TYPES = Set.of("image/jpeg", "image/webp", "image/heic", "image/heif");
}
