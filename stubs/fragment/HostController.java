// Stands in for AndroidX's FragmentController under the name the code uses: the fragment manager
// of its host.
package fragment;

import androidx.fragment.app.FragmentManager;

public class HostController {
    public final FragmentManager manager;

    public HostController(FragmentManager manager) {
        this.manager = manager;
    }
}
