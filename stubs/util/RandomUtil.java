// Stands in for AndroidX core's Preconditions.checkNotNull under the name the code uses.
package util;

import java.util.Objects;

public final class RandomUtil {
    public static <T> T checkNotNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
