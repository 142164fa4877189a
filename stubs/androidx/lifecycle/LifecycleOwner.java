// Stands in for AndroidX's LifecycleOwner (w_2 is the same type under the name other code uses):
// its lifecycle is a registry that moves through the states.
package androidx.lifecycle;

public interface LifecycleOwner extends w_2 {
    y_2 getLifecycle();
}
