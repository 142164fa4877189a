// Stands in for coil's StrongMemoryCache under the name the code uses: the part of the memory
// cache that holds images strongly (A.c_2 with a byte budget, or b1.d_2 kind 28, none): g gets the
// value under a key, set puts one there.
package v1;

public interface f_2 {
    default b_2 g(a_2 key) {
        return null;
    }

    default void set(a_2 key, b_2 value) {
    }
}
