// Stands in for AndroidX core's ViewCompat, with the one member the code calls:
// setOnApplyWindowInsetsListener installs the listener on the view through the framework's
// View.OnApplyWindowInsetsListener (null removes it).
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }
}
