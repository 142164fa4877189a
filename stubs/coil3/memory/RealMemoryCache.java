// Stands in for coil's RealMemoryCache: its strong cache and its weak one.
package coil3.memory;

/**
 * There is no get or set of its own here, while coil's RealMemoryCache reads the strong cache
 * first, then the weak one.
 */
public final class RealMemoryCache implements MemoryCache {
    public final StrongMemoryCache strongMemoryCache;
    public final E0.g0_2 weakMemoryCache;

    public RealMemoryCache(StrongMemoryCache strongMemoryCache, E0.g0_2 weakMemoryCache) {
        this.strongMemoryCache = strongMemoryCache;
        this.weakMemoryCache = weakMemoryCache;
    }
}
