// Stands in for AndroidX's LifecycleRegistry: setCurrentState moves to a state, telling observers of
// the create, start and destroy events on the way; handleLifecycleEvent moves to the event's target
// state. The code adds only DefaultLifecycleObservers to a registry.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    public final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final List<DefaultLifecycleObserver> observers = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    // As the real registry does, a new observer is first brought up to the current state.
    @Override
    public void addObserver(LifecycleObserver lifecycleObserver) {
        // An observer that is not a DefaultLifecycleObserver fails this cast; AndroidX's registry
        // takes any LifecycleObserver.
        DefaultLifecycleObserver observer = (DefaultLifecycleObserver) lifecycleObserver;
        this.observers.add(observer);
        if (this.state.compareTo(State.CREATED) >= 0) {
            observer.onCreate(this.owner);
        }
        if (this.state.compareTo(State.STARTED) >= 0) {
            observer.onStart(this.owner);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        this.observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return this.state;
    }

    /**
     * Going down tells observers nothing until DESTROYED, and then only onDestroy; AndroidX's
     * registry also sends the pause and stop events on the way.
     */
    public void setCurrentState(State state) {
        State previous = this.state;
        this.state = state;
        for (DefaultLifecycleObserver observer : new ArrayList<>(this.observers)) {
            if (state == State.DESTROYED) {
                observer.onDestroy(this.owner);
                continue;
            }
            if (previous.compareTo(State.CREATED) < 0 && state.compareTo(State.CREATED) >= 0) {
                observer.onCreate(this.owner);
            }
            if (previous.compareTo(State.STARTED) < 0 && state.compareTo(State.STARTED) >= 0) {
                observer.onStart(this.owner);
            }
        }
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.targetState);
    }
}
