// Stands in for a library class with several roles. As a splitter's configuration
// (SplittingIterator), h_3 is the trimmer and g the piece limit; as coil's weak memory cache
// (ResourceTask kind 1), h_3 is its lock and i its map of keys to weakly held values that the
// strong cache evicted: set keeps one, h reads it back while it is still reachable.
package E0;

import java.lang.ref.WeakReference;
import java.util.Map;

public class g0_2 {
    public Object h_3;
    public Object i;
    public int g;

    @SuppressWarnings("unchecked")
    public v1.b_2 h(v1.a_2 key) {
        synchronized (this.h_3) {
            WeakReference<v1.b_2> ref = ((Map<v1.a_2, WeakReference<v1.b_2>>) this.i).get(key);
            return ref != null ? ref.get() : null;
        }
    }

    @SuppressWarnings("unchecked")
    public void set(v1.a_2 key, v1.b_2 value) {
        synchronized (this.h_3) {
            ((Map<v1.a_2, WeakReference<v1.b_2>>) this.i).put(key, new WeakReference<>(value));
        }
    }
}
