// Stands in for coil's Dimension.Pixels under the name the code uses: a dimension of a pixels.
package x1;

public final class a_2 {
    public final int a;

    public a_2(int px) {
        this.a = px;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).a == a;
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }

    @Override
    public int hashCode() {
        return a;
    }
}
