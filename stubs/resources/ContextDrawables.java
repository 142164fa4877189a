// Stands in for AppCompat's AppCompatResources under the name the code uses: getDrawable hands on
// to the framework's Context.getDrawable.
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextDrawables {
    public static Drawable getDrawable(Context context, int resId) {
        // Skips AppCompat's tint and vector-compat handling.
        return context.getDrawable(resId);
    }
}
