// Stands in for AndroidX fragment's transition state: its (always empty here) listeners.
package fragment;

import java.util.ArrayList;
import java.util.List;

public class TransitionState {
    public final List<Object> listeners = new ArrayList<>();
}
