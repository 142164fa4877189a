// Stands in for AndroidX's LiveData under the name the folder browser uses (LiveData is this class
// under its own name): c is getValue, d observeForever and e removeObserver.
package androidx.lifecycle;

public abstract class B_2 {
    public abstract Object c();

    public abstract void d(C_2 observer);

    public abstract void e(C_2 observer);
}
