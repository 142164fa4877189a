// Stands in for Kotlin's Intrinsics.checkNotNullParameter and the stack-trace sanitizing of
// kotlin.jvm.internal.Intrinsics (not public there): a null parameter's error is built by the app's
// FragmentViewUtils.throwIfNullParameter as Kotlin builds it, naming the first frame past this class.
package lang;

import app.lyrics.FragmentViewUtils;

public final class NullChecks {
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            FragmentViewUtils.throwIfNullParameter(paramName, 0);
        }
    }

    /** Drops the frames up to the last one of classNameToDrop, as Intrinsics does (not public there). */
    public static Throwable sanitizeStackTrace(Throwable throwable, String classNameToDrop) {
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
}
