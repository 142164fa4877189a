// Stands in for AndroidX's TypefaceCompat.create(context, family, weight, italic) under the name the
// code uses: hands on to the framework's Typeface.create(family, weight, italic).
package typeface;

import android.content.Context;
import android.graphics.Typeface;

public final class TypefaceResolver {
    public static Typeface resolve(Context context, Typeface family, int weight, boolean italic) {
        // Needs API 28, while TypefaceCompat also handles older versions.
        return Typeface.create(family, weight, italic);
    }
}
