// Stands in for coil's StrongMemoryCache under the name the code uses: the part of the memory
// cache that holds images strongly (A.c_2 with a byte budget, or b1.d_2 kind 28, none): get and
// set an image under a key.
package v1;

public interface f_2 {
    default o1.i_2 get(String key) {
        return null;
    }

    default void set(String key, o1.i_2 image) {
    }
}
