// Stands in for AndroidX core's ContextCompat.checkSelfPermission under the name the code uses; it
// hands on to the framework's Context.checkPermission for this process.
package app.compat;

import android.content.Context;
import android.os.Process;

public final class PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
