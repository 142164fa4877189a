// Stands in for AndroidX core's WindowInsetsCompat.BuilderImpl under the name the code uses: c is
// setInsets, d setInsetsIgnoringVisibility and b build. As the compat builder for API 30+ does, it
// hands each call on to the framework's WindowInsets.Builder (API 29+; the runs here are at 35).
package S;

import android.view.WindowInsets;

import J.c_2;

public abstract class r0_2 {
    private final WindowInsets.Builder builder;

    r0_2(B0_2 insets) {
        this.builder = new WindowInsets.Builder(insets.toWindowInsets());
    }

    public void c(int typeMask, c_2 insets) {
        this.builder.setInsets(typeMask, insets.platform);
    }

    // The framework throws only for the ime type alone; in a wider mask it is set like the others.
    public void d(int typeMask, c_2 insets) {
        this.builder.setInsetsIgnoringVisibility(typeMask, insets.platform);
    }

    public B0_2 b() {
        return new B0_2(this.builder.build());
    }
}
