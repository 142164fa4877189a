// Stands in for AndroidX core's Preconditions: checkNotNull.
package androidx.core.util;

import java.util.Objects;

public final class Preconditions {
    public static <T> T checkNotNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
