// Stands in for AndroidX's child FragmentManager as far as its saved-state restorer is read.
package fragment;

import android.os.Bundle;

public class ChildManager {
    public final StateRestorer stateRestorer = new StateRestorer();

    public static class StateRestorer {
        public Bundle restored;

        public void restoreState(Bundle bundle) {
            restored = bundle;
        }
    }
}
