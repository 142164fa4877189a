// Stands in for a library class with several roles. As a splitter's configuration
// (SplittingIterator), h_3 is the trimmer and g the piece limit; as coil's weak memory cache
// (ResourceTask kind 1), h_3 is its lock and i its map of keys to weakly held values that the
// strong cache evicted: set keeps one, h reads it back while it is still reachable.
package E0;

import java.lang.ref.WeakReference;
import java.util.Map;

import coil3.memory.MemoryCache;

public class g0_2 {
    public Object h_3;
    public Object i;
    public int g;

    @SuppressWarnings("unchecked")
    public MemoryCache.Value h(MemoryCache.Key key) {
        synchronized (this.h_3) {
            WeakReference<MemoryCache.Value> ref = ((Map<MemoryCache.Key, WeakReference<MemoryCache.Value>>) this.i).get(key);
            return ref != null ? ref.get() : null;
        }
    }

    @SuppressWarnings("unchecked")
    public void set(MemoryCache.Key key, MemoryCache.Value value) {
        synchronized (this.h_3) {
            ((Map<MemoryCache.Key, WeakReference<MemoryCache.Value>>) this.i).put(key, new WeakReference<>(value));
        }
    }
}
