// Stands in for AndroidX's DefaultLifecycleObserver under the name the code uses: n is onCreate, e
// onStart, l onDestroy.
package androidx.lifecycle;

public interface e_2 {
    default void n(w_2 owner) {
    }

    default void e(w_2 owner) {
    }

    default void l(w_2 owner) {
    }
}
