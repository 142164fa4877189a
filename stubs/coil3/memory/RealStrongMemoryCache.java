// Stands in for coil's RealStrongMemoryCache: a strong memory cache of at most maxSize bytes of
// bitmaps; the least recently used entries leave first, into the weak cache.
// isConfigValidForHardware is coil's check that a cached bitmap's config suits the request (a
// HARDWARE one only where the request allows hardware bitmaps).
package coil3.memory;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

import coil3.memory.MemoryCache.Key;
import coil3.memory.MemoryCache.Value;

public final class RealStrongMemoryCache implements StrongMemoryCache {
    public final long maxSize;
    public final E0.g0_2 weakMemoryCache;
    private final LinkedHashMap<Key, Value> entries = new LinkedHashMap<>(16, 0.75f, true);
    private long size;

    public RealStrongMemoryCache(long maxSize, E0.g0_2 weakMemoryCache) {
        this.maxSize = maxSize;
        this.weakMemoryCache = weakMemoryCache;
    }

    public static boolean isConfigValidForHardware(coil3.request.ImageRequest request, Bitmap.Config config) {
        return config != Bitmap.Config.HARDWARE || request.builder.allowHardware;
    }

    @Override
    public synchronized Value get(Key key) {
        return this.entries.get(key);
    }

    @Override
    public synchronized void set(Key key, Value value) {
        long bytes = bytes(value);
        // A value larger than maxSize goes to the weak cache, and any older entry under the same
        // key stays in the strong cache; coil removes that entry.
        if (bytes > this.maxSize) {
            this.weakMemoryCache.set(key, value);
            return;
        }
        Value old = this.entries.put(key, value);
        this.size += bytes - (old != null ? bytes(old) : 0);
        for (var it = this.entries.entrySet().iterator(); this.size > this.maxSize && it.hasNext(); ) {
            Map.Entry<Key, Value> eldest = it.next();
            this.size -= bytes(eldest.getValue());
            this.weakMemoryCache.set(eldest.getKey(), eldest.getValue());
            it.remove();
        }
    }

    private static long bytes(Value value) {
        // Only a BitmapImage counts here, and any other image costs 0 bytes, while coil counts
        // every image's size.
        return value.image instanceof coil3.BitmapImage ? ((coil3.BitmapImage) value.image).bitmap.getAllocationByteCount() : 0;
    }
}
