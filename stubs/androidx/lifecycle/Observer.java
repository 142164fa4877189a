// Stands in for AndroidX's Observer of a LiveData.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
