// Stands in for AndroidX's LifecycleRegistry under the name the code uses: d is the current state
// and h moves to a state, telling observers of the create, start and destroy events on the way; f
// handles an event (Lifecycle.Event) by moving to its target state.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class y_2 extends p_2 {
    public final w_2 owner;
    public Lifecycle.State d = Lifecycle.State.INITIALIZED;
    private final List<e_2> observers = new ArrayList<>();

    public y_2(w_2 owner) {
        this.owner = owner;
    }

    // As the real registry does, a new observer is first brought up to the current state.
    @Override
    public void addObserver(e_2 observer) {
        this.observers.add(observer);
        if (this.d.compareTo(Lifecycle.State.CREATED) >= 0) {
            observer.n(this.owner);
        }
        if (this.d.compareTo(Lifecycle.State.STARTED) >= 0) {
            observer.e(this.owner);
        }
    }

    @Override
    public void removeObserver(e_2 observer) {
        this.observers.remove(observer);
    }

    public void h(Lifecycle.State state) {
        Lifecycle.State previous = this.d;
        this.d = state;
        for (e_2 observer : new ArrayList<>(this.observers)) {
            if (state == Lifecycle.State.DESTROYED) {
                observer.l(this.owner);
                continue;
            }
            if (previous.compareTo(Lifecycle.State.CREATED) < 0 && state.compareTo(Lifecycle.State.CREATED) >= 0) {
                observer.n(this.owner);
            }
            if (previous.compareTo(Lifecycle.State.STARTED) < 0 && state.compareTo(Lifecycle.State.STARTED) >= 0) {
                observer.e(this.owner);
            }
        }
    }

    public void f(Lifecycle.Event event) {
        h(event.targetState);
    }
}
