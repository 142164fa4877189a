// Stands in for coil's RealStrongMemoryCache under the name the code uses: a strong memory cache
// of at most maxSize bytes of bitmaps; the least recently used entries leave first (coil hands
// them to its weak cache, not kept here: nothing reads it).
package A;

import java.util.LinkedHashMap;
import java.util.Map;

public final class c_2 implements v1.f_2 {
    public final long maxSize;
    public final E0.g0_2 weakMemoryCache;
    private final LinkedHashMap<String, o1.i_2> entries = new LinkedHashMap<>(16, 0.75f, true);
    private long size;

    public c_2(long maxSize, E0.g0_2 weakMemoryCache) {
        this.maxSize = maxSize;
        this.weakMemoryCache = weakMemoryCache;
    }

    @Override
    public synchronized o1.i_2 get(String key) {
        return this.entries.get(key);
    }

    @Override
    public synchronized void set(String key, o1.i_2 image) {
        long bytes = bytes(image);
        if (bytes > this.maxSize) {
            return;
        }
        o1.i_2 old = this.entries.put(key, image);
        this.size += bytes - (old != null ? bytes(old) : 0);
        for (var it = this.entries.entrySet().iterator(); this.size > this.maxSize && it.hasNext(); ) {
            Map.Entry<String, o1.i_2> eldest = it.next();
            this.size -= bytes(eldest.getValue());
            it.remove();
        }
    }

    private static long bytes(o1.i_2 image) {
        return image instanceof o1.a_2 ? ((o1.a_2) image).a.getAllocationByteCount() : 0;
    }
}
