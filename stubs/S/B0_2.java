// Stands in for AndroidX core's WindowInsetsCompat under the name the code uses: a is its impl,
// which reads the framework's WindowInsets; toWindowInsets gives that back to the framework.
package S;

import android.view.WindowInsets;

public final class B0_2 {
    public final z0_2 a;

    public B0_2(WindowInsets insets) {
        this.a = new z0_2(insets);
    }

    public WindowInsets toWindowInsets() {
        return this.a.platform;
    }
}
