// Stands in for AndroidX core's OnApplyWindowInsetsListener under the name the code uses: t is
// onApplyWindowInsets. setOnApplyWindowInsetsListener is ViewCompat's: it installs the listener on
// the view through the framework's View.OnApplyWindowInsetsListener (null removes it).
package S;

import android.view.View;

public interface q_2 {
    B0_2 t(View view, B0_2 insets);

    static void setOnApplyWindowInsetsListener(View view, q_2 listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.t(v, new B0_2(insets)).toWindowInsets());
    }
}
