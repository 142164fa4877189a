// Stands in for a Kotlin standard library facade under the name the code uses: J is
// Result.throwOnFailure, C listOf(element), b addSuppressed and h closeFinally, each handed on to
// the real one; M is coil's Dimension.toPx(scale): the pixels, or for an undefined dimension the
// extreme its scale allows.
package j1;

import java.io.Closeable;

public final class a_2 {
    public static <T> java.util.List<T> C(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static void b(Throwable exception, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(exception, suppressed);
    }

    public static void h(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static int M(Object dimension, coil3.size.Scale scale) {
        if (dimension instanceof coil3.size.Dimension.Pixels) {
            return ((coil3.size.Dimension.Pixels) dimension).px;
        }
        return scale == coil3.size.Scale.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }

    public static void J(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
