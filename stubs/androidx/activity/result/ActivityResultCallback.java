// Stands in for AndroidX's ActivityResultCallback: receives a launched contract's parsed result.
// e.b_2 is the same callback under the name other code uses (its h is onActivityResult).
package androidx.activity.result;

public interface ActivityResultCallback<O> extends e.b_2 {
    void onActivityResult(O result);

    @Override
    @SuppressWarnings("unchecked")
    default void h(Object result) {
        onActivityResult((O) result);
    }
}
