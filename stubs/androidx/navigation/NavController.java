// Stands in for AndroidX Navigation's NavController: backQueue is its back queue of destinations
// (asList() is the queue as a list); navigate pushes one and popBackStack drops the top, and each
// change tells the destination listeners (c.I_2, its OnDestinationChangedListener) of the
// destination now on top.
package androidx.navigation;

import java.util.ArrayList;
import java.util.List;

public class NavController {
    public final BackQueue backQueue = new BackQueue();
    private final List<c.I_2> listeners = new ArrayList<>();

    public void addOnDestinationChangedListener(c.I_2 listener) {
        // A new listener is not told of the current destination, unlike Navigation, which calls it
        // at once when the back stack is non-empty.
        this.listeners.add(listener);
    }

    public void navigate(NavDestination destination) {
        this.backQueue.add(destination);
        changed();
    }

    public boolean popBackStack() {
        if (this.backQueue.isEmpty()) {
            return false;
        }
        this.backQueue.remove(this.backQueue.size() - 1);
        changed();
        return true;
    }

    private void changed() {
        if (!this.backQueue.isEmpty()) {
            for (c.I_2 listener : new ArrayList<>(this.listeners)) {
                listener.onDestinationChanged(this, this.backQueue.get(this.backQueue.size() - 1));
            }
        }
    }

    public static final class BackQueue extends ArrayList<NavDestination> {
        public List<NavDestination> asList() {
            return this;
        }
    }
}
