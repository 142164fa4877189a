// Stands in for AndroidX's Lifecycle (lifecycle-common), with the same members as far as the code
// calls them: observers are added, the current state is read.
package androidx.lifecycle;

public abstract class Lifecycle {
    public abstract void addObserver(LifecycleObserver observer);

    public abstract State getCurrentState();

    public enum State {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED
    }
}
