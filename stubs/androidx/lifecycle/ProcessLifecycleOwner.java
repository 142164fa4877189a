// Stands in for AndroidX's ProcessLifecycleOwner: its counters of started and resumed activities,
// whether pause and stop were sent, and its registry.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return this.registry;
    }
}
