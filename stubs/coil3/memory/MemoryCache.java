// Stands in for coil's MemoryCache: its Key (the key and its extras), its Value (the image and its
// extras, "coil#is_sampled": whether it was sampled down) and its Builder, which has the context
// (app.ui.ResourceTask kind 1 builds the cache from it).
package coil3.memory;

import android.content.Context;

import java.util.Map;
import java.util.Objects;

import coil3.Image;

public interface MemoryCache {
    final class Key {
        public final String key;
        public final Map<String, String> extras;

        public Key(String key, Map<String, String> extras) {
            this.key = key;
            this.extras = extras;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && ((Key) other).key.equals(key) && ((Key) other).extras.equals(extras);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, extras);
        }
    }

    /**
     * Value has no equals or hashCode here, unlike coil's data class, so two values with the same
     * image and extras are not equal.
     */
    final class Value {
        public final Image image;
        public final Map<String, Object> extras;

        public Value(Image image, Map<String, Object> extras) {
            this.image = image;
            this.extras = extras;
        }
    }

    class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
