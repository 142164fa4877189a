// Stands in for AndroidX core's Insets under the name the code uses: a, b, c, d are left, top,
// right, bottom, e is NONE, a(..) is add and b(..) is of. Each value holds the framework's
// android.graphics.Insets, which does the arithmetic.
package J;

import android.graphics.Insets;

public final class c_2 {
    public static final c_2 e = new c_2(Insets.NONE);

    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final Insets platform;

    public c_2(Insets platform) {
        this.platform = platform;
        this.a = platform.left;
        this.b = platform.top;
        this.c = platform.right;
        this.d = platform.bottom;
    }

    public static c_2 a(c_2 first, c_2 second) {
        return new c_2(Insets.add(first.platform, second.platform));
    }

    public static c_2 b(int left, int top, int right, int bottom) {
        return new c_2(Insets.of(left, top, right, bottom));
    }
}
