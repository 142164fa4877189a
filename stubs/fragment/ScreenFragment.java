// Stands in for AndroidX's Fragment internals (the Fragment stand-in under a second name): its child
// manager and the saved state it restores once.
package fragment;

import android.os.Bundle;

public class ScreenFragment extends androidx.fragment.app.Fragment {
    public final ChildManager childManager = new ChildManager();
    public Bundle savedState;
}
