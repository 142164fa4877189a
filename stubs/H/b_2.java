// Stands in for AndroidX's ContextCompat under the name the code uses: b is getSystemService,
// handed on to the framework's Context.getSystemService(Class).
package H;

import android.content.Context;

public final class b_2 {
    public static <T> T b(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
