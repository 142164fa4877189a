// Stands in for the holder of coil's EXIF MIME types under the name the code uses: a holds the
// image types whose EXIF orientation is read when it is respected for performance.
package p1;

import java.util.Set;

public final class p_2 {
    public static final Set<String> a = Set.of("image/jpeg", "image/webp", "image/heic", "image/heif");
}
