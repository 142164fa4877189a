// Stands in for AndroidX's LifecycleRegistry under the name the code uses: d is the current state
// and h moves to a state, telling observers of the create, start and destroy events on the way; f
// handles an event (n_2) by moving to its target state.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class y_2 extends p_2 {
    public final w_2 owner;
    public o_2 d = o_2.INITIALIZED;
    private final List<e_2> observers = new ArrayList<>();

    public y_2(w_2 owner) {
        this.owner = owner;
    }

    // As the real registry does, a new observer is first brought up to the current state.
    @Override
    public void addObserver(e_2 observer) {
        this.observers.add(observer);
        if (this.d.compareTo(o_2.CREATED) >= 0) {
            observer.n(this.owner);
        }
        if (this.d.compareTo(o_2.STARTED) >= 0) {
            observer.e(this.owner);
        }
    }

    @Override
    public void removeObserver(e_2 observer) {
        this.observers.remove(observer);
    }

    public void h(o_2 state) {
        o_2 previous = this.d;
        this.d = state;
        for (e_2 observer : new ArrayList<>(this.observers)) {
            if (state == o_2.DESTROYED) {
                observer.l(this.owner);
                continue;
            }
            if (previous.compareTo(o_2.CREATED) < 0 && state.compareTo(o_2.CREATED) >= 0) {
                observer.n(this.owner);
            }
            if (previous.compareTo(o_2.STARTED) < 0 && state.compareTo(o_2.STARTED) >= 0) {
                observer.e(this.owner);
            }
        }
    }

    public void f(n_2 event) {
        h(event.targetState);
    }
}
