// Stands in for AndroidX's ContextCompat: getMainExecutor and getSystemService, handed on to the
// framework's Context.getMainExecutor() and Context.getSystemService(Class).
package androidx.core.content;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextCompat {
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
