// Stands in for AndroidX's ViewModel: onCleared runs when its store clears it.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
