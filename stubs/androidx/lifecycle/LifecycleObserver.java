// Stands in for AndroidX's LifecycleObserver (lifecycle-common): a marker interface, as there.
package androidx.lifecycle;

public interface LifecycleObserver {
}
