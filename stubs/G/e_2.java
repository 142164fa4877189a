// Stands in for AndroidX's ContextCompat under the name the code uses: c is getMainExecutor.
package G;

import android.content.Context;

import java.util.concurrent.Executor;

public final class e_2 {
    public static Executor c(Context context) {
        return context.getMainExecutor();
    }
}
