// Stands in for coil's RealMemoryCache under the name the code uses: a is its strong cache and b
// its weak one.
package v1;

public final class c_2 {
    public final f_2 a;
    public final E0.g0_2 b;

    public c_2(f_2 strongMemoryCache, E0.g0_2 weakMemoryCache) {
        this.a = strongMemoryCache;
        this.b = weakMemoryCache;
    }
}
