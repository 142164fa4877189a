// Stands in for coil's RealStrongMemoryCache under the name the code uses: a strong memory cache
// of at most maxSize bytes of bitmaps; the least recently used entries leave first, into the weak
// cache. N is coil's check that a cached bitmap's config suits the request (a HARDWARE one only
// where the request allows hardware bitmaps).
package A;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

import v1.a_2;
import v1.b_2;

public final class c_2 implements v1.f_2 {
    public final long maxSize;
    public final E0.g0_2 weakMemoryCache;
    private final LinkedHashMap<a_2, b_2> entries = new LinkedHashMap<>(16, 0.75f, true);
    private long size;

    public c_2(long maxSize, E0.g0_2 weakMemoryCache) {
        this.maxSize = maxSize;
        this.weakMemoryCache = weakMemoryCache;
    }

    public static boolean N(w1.j request, Bitmap.Config config) {
        return config != Bitmap.Config.HARDWARE || request.builder.allowHardware;
    }

    @Override
    public synchronized b_2 g(a_2 key) {
        return this.entries.get(key);
    }

    @Override
    public synchronized void set(a_2 key, b_2 value) {
        long bytes = bytes(value);
        if (bytes > this.maxSize) {
            this.weakMemoryCache.set(key, value);
            return;
        }
        b_2 old = this.entries.put(key, value);
        this.size += bytes - (old != null ? bytes(old) : 0);
        for (var it = this.entries.entrySet().iterator(); this.size > this.maxSize && it.hasNext(); ) {
            Map.Entry<a_2, b_2> eldest = it.next();
            this.size -= bytes(eldest.getValue());
            this.weakMemoryCache.set(eldest.getKey(), eldest.getValue());
            it.remove();
        }
    }

    private static long bytes(b_2 value) {
        return value.a instanceof o1.a_2 ? ((o1.a_2) value.a).a.getAllocationByteCount() : 0;
    }
}
