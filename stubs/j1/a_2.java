// Stands in for coil's Dimension.toPx(scale) under the name the code uses: M gives the pixels, or
// for an undefined dimension the extreme its scale allows.
package j1;

public final class a_2 {
    public static int M(Object dimension, coil3.size.Scale scale) {
        if (dimension instanceof coil3.size.Dimension.Pixels) {
            return ((coil3.size.Dimension.Pixels) dimension).px;
        }
        return scale == coil3.size.Scale.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
}
