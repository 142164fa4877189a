// Stands in for coil's Dimension: here only Pixels, a dimension of px pixels (a size's other
// dimension, undefined, is Size's own), and its toPx(scale): the pixels, or for an undefined
// dimension the extreme its scale allows.
package coil3.size;

public interface Dimension {
    static int toPx(Object dimension, Scale scale) {
        if (dimension instanceof Pixels) {
            return ((Pixels) dimension).px;
        }
        return scale == Scale.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }

    final class Pixels implements Dimension {
        public final int px;

        public Pixels(int px) {
            this.px = px;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Pixels && ((Pixels) other).px == px;
        }

        @Override
        public String toString() {
            return String.valueOf(px);
        }

        @Override
        public int hashCode() {
            return px;
        }
    }
}
