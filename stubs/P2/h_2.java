// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics under the name the code uses; each member
// hands on to the real one, but e, whose error the app's FragmentViewUtils builds as Kotlin does,
// and g, whose real one is not public.
package P2;

import app.lyrics.FragmentViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String paramName) {
        if (value == null) {
            FragmentViewUtils.throwIfNullParameter(paramName, 0);
        }
    }

    /** Drops the frames up to the last one of classNameToDrop, as Intrinsics does (not public there). */
    public static Throwable g(Throwable throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return throwable;
    }

    public static void h(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
