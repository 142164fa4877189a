// Stands in for AndroidX's ContextCompat: getMainExecutor and getSystemService, handed on to the
// framework's Context.getMainExecutor() and Context.getSystemService(Class); checkSelfPermission
// hands on to the framework's Context.checkPermission for this process.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

import java.util.concurrent.Executor;

public final class ContextCompat {
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
