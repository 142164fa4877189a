// Stands in for AndroidX core's TypefaceCompat impl: the typeface of the first font's file.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontInfo;

public class TypefaceFactory {
    public static final TypefaceFactory IMPL = new TypefaceFactory();

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        try {
            // Ignores style, while AndroidX picks the closest-matching font.
            return Typeface.createFromFile(fonts[0].uri.getPath());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
