// Stands in for coil's Size: its width and height, each a dimension in pixels (Dimension.Pixels) or
// undefined; ORIGINAL is both undefined (the image's own size).
package coil3.size;

import java.util.Objects;

public final class Size {
    private static final Object UNDEFINED = new Object() {
        @Override
        public String toString() {
            return "Undefined";
        }
    };

    public static final Size ORIGINAL = new Size(UNDEFINED, UNDEFINED);

    public final Object width;
    public final Object height;

    public Size(Object width, Object height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Size && ((Size) other).width.equals(width) && ((Size) other).height.equals(height);
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height);
    }
}
