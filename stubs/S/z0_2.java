// Stands in for AndroidX core's WindowInsetsCompat.Impl (its API 30+ form) under the name the
// code uses: f is getInsets and g getInsetsIgnoringVisibility, both read from the framework's
// WindowInsets it holds. The compat type bits used here (1 status bars, 2 navigation bars, 4
// caption bar, 8 ime, 0x80 display cutout) are the framework's WindowInsets.Type bits.
package S;

import android.view.WindowInsets;

import J.c_2;

public class z0_2 {
    public final WindowInsets platform;

    public z0_2(WindowInsets platform) {
        this.platform = platform;
    }

    public c_2 f(int typeMask) {
        return new c_2(this.platform.getInsets(typeMask));
    }

    public c_2 g(int typeMask) {
        return new c_2(this.platform.getInsetsIgnoringVisibility(typeMask));
    }
}
