// Stands in for coil's extras: Key is Extras.Key (with its default value), getExtra is
// Options.getExtra and ImageRequest.getExtra (the value set for key, else its default).
package coil3;

import coil3.request.ImageRequest;
import coil3.request.Options;

public final class Extras {
    public static final class Key {
        public final Object defaultValue;

        public Key(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public static Object getExtra(Options options, Key key) {
        return options.extras.containsKey(key) ? options.extras.get(key) : key.defaultValue;
    }

    public static Object getExtra(ImageRequest request, Key key) {
        // Unlike coil, the image loader's default extras are not consulted before the key's
        // default.
        return request.extras.containsKey(key) ? request.extras.get(key) : key.defaultValue;
    }
}
