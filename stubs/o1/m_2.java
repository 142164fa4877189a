// Stands in for coil's extras and image helpers under the name the code uses: d is
// Options.getExtra (the value set for key, else its default), c ImageRequest.getExtra, b is Drawable.asImage, asDrawable is
// Image.asDrawable; Key is Extras.Key.
package o1;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class m_2 {
    public static final class Key {
        public final Object defaultValue;

        public Key(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public static Object d(coil3.request.Options options, Key key) {
        return options.extras.containsKey(key) ? options.extras.get(key) : key.defaultValue;
    }

    public static Object c(coil3.request.ImageRequest request, Key key) {
        return request.extras.containsKey(key) ? request.extras.get(key) : key.defaultValue;
    }

    public static i_2 b(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return new a_2(((BitmapDrawable) drawable).getBitmap(), true);
        }
        return new DrawableImage(drawable);
    }

    public static Drawable asDrawable(i_2 image, Resources resources) {
        if (image instanceof a_2) {
            return new BitmapDrawable(resources, ((a_2) image).a);
        }
        return ((DrawableImage) image).drawable;
    }
}
