// Stands in for coil's StrongMemoryCache: the part of the memory cache that holds images strongly
// (RealStrongMemoryCache with a byte budget, or b1.d_2 kind 28, none): get gets the value under a
// key, set puts one there.
package coil3.memory;

public interface StrongMemoryCache {
    default MemoryCache.Value get(MemoryCache.Key key) {
        return null;
    }

    default void set(MemoryCache.Key key, MemoryCache.Value value) {
    }
}
