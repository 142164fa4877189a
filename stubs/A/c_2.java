// Stands in for coil's RealStrongMemoryCache under the name the code uses: a strong memory cache
// of at most maxSize bytes that hands what it evicts to its weak cache.
package A;

public final class c_2 implements v1.f_2 {
    public final long maxSize;
    public final E0.g0_2 weakMemoryCache;

    public c_2(long maxSize, E0.g0_2 weakMemoryCache) {
        this.maxSize = maxSize;
        this.weakMemoryCache = weakMemoryCache;
    }
}
