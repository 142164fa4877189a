// Stands in for AndroidX's Observer under the name the folder browser uses: y is onChanged.
package androidx.lifecycle;

public interface C_2 extends Observer<Object> {
    void y(Object value);

    @Override
    default void onChanged(Object value) {
        y(value);
    }
}
