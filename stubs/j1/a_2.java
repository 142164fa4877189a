// Stands in for coil's Dimension.toPx(scale) under the name the code uses: M gives the pixels, or
// for an undefined dimension the extreme its scale allows.
package j1;

public final class a_2 {
    public static int M(Object dimension, x1.h_2 scale) {
        if (dimension instanceof x1.a_2) {
            return ((x1.a_2) dimension).a;
        }
        return scale == x1.h_2.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
}
