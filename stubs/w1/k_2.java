// Stands in for coil's request builder extensions under the names the code uses: b sets the
// placeholder and error drawable, a turns off hardware bitmaps (not kept: nothing is drawn here).
package w1;

public final class k_2 {
    public static void b(f_2 builder, int drawableResId) {
        builder.placeholderResId = drawableResId;
    }

    public static void a(f_2 builder) {
    }
}
