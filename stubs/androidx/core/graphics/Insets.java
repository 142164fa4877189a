// Stands in for AndroidX core's Insets: left, top, right, bottom, NONE, add and of. Each value
// holds the framework's android.graphics.Insets, which does the arithmetic.
package androidx.core.graphics;

/**
 * No equals or hashCode here, unlike AndroidX's Insets, so equal values compare unequal by equals.
 */
public final class Insets {
    public static final Insets NONE = new Insets(android.graphics.Insets.NONE);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final android.graphics.Insets platform;

    public Insets(android.graphics.Insets platform) {
        this.platform = platform;
        this.left = platform.left;
        this.top = platform.top;
        this.right = platform.right;
        this.bottom = platform.bottom;
    }

    public static Insets add(Insets first, Insets second) {
        return new Insets(android.graphics.Insets.add(first.platform, second.platform));
    }

    public static Insets of(int left, int top, int right, int bottom) {
        return new Insets(android.graphics.Insets.of(left, top, right, bottom));
    }
}
