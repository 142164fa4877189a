// Stands in for AndroidX Navigation's NavController: c is its back queue of destinations (A() is
// the queue as a list); navigate pushes one and popBackStack drops the top, and each change tells
// the destination listeners of the destination now on top.
package i0;

import java.util.ArrayList;
import java.util.List;

public class V_2 {
    public final BackQueue c = new BackQueue();
    private final List<c.I_2> listeners = new ArrayList<>();

    public void addOnDestinationChangedListener(c.I_2 listener) {
        this.listeners.add(listener);
    }

    public void navigate(D_2 destination) {
        this.c.add(destination);
        changed();
    }

    public boolean popBackStack() {
        if (this.c.isEmpty()) {
            return false;
        }
        this.c.remove(this.c.size() - 1);
        changed();
        return true;
    }

    private void changed() {
        if (!this.c.isEmpty()) {
            for (c.I_2 listener : new ArrayList<>(this.listeners)) {
                listener.I(this, this.c.get(this.c.size() - 1));
            }
        }
    }

    public static final class BackQueue extends ArrayList<D_2> {
        public List<D_2> A() {
            return this;
        }
    }
}
