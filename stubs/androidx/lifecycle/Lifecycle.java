// Stands in for AndroidX's Lifecycle (lifecycle-common), with the same members as far as the code
// calls them: observers are added and removed, the current state is read. Each event's target state
// is the one the real registry moves to.
package androidx.lifecycle;

public abstract class Lifecycle {
    public abstract void addObserver(LifecycleObserver observer);

    public abstract void removeObserver(LifecycleObserver observer);

    public abstract State getCurrentState();

    public enum State {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED
    }

    /**
     * These events leave out ON_ANY, which AndroidX's Lifecycle.Event also has.
     */
    public enum Event {
        ON_CREATE(State.CREATED), ON_START(State.STARTED), ON_RESUME(State.RESUMED), ON_PAUSE(State.STARTED), ON_STOP(State.CREATED), ON_DESTROY(State.DESTROYED);

        public final State targetState;

        Event(State targetState) {
            this.targetState = targetState;
        }
    }
}
