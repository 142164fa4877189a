// Stands in for AndroidX's LifecycleOwner: its lifecycle is a registry that moves through the
// states.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
