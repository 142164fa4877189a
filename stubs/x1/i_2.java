// Stands in for coil's Size under the name the code uses: a is the width and b the height, each a
// dimension in pixels (a_2) or undefined; c is ORIGINAL, both undefined (the image's own size).
package x1;

import java.util.Objects;

public final class i_2 {
    private static final Object UNDEFINED = new Object() {
        @Override
        public String toString() {
            return "Undefined";
        }
    };

    public static final i_2 c = new i_2(UNDEFINED, UNDEFINED);

    public final Object a;
    public final Object b;

    public i_2(Object width, Object height) {
        this.a = width;
        this.b = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && ((i_2) other).a.equals(a) && ((i_2) other).b.equals(b);
    }

    @Override
    public String toString() {
        return "Size(width=" + a + ", height=" + b + ")";
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
