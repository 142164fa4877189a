// Stands in for coil's Dimension: here only Pixels, a dimension of px pixels (a size's other
// dimension, undefined, is Size's own).
package coil3.size;

public interface Dimension {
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
