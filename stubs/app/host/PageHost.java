// Stands in for AndroidX's Fragment under the name the list pages hold their host by; the fragment
// stand-in implements it.
package app.host;

import androidx.fragment.app.FragmentActivity;

public interface PageHost {
    FragmentActivity requireActivity();
}
