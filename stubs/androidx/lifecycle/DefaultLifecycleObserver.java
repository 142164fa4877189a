// Stands in for AndroidX's DefaultLifecycleObserver, with the callbacks the code uses.
package androidx.lifecycle;

public interface DefaultLifecycleObserver extends LifecycleObserver {
    default void onCreate(LifecycleOwner owner) {
    }

    default void onStart(LifecycleOwner owner) {
    }

    default void onDestroy(LifecycleOwner owner) {
    }
}
