// Stands in for AndroidX's Lifecycle under the name the code uses.
package androidx.lifecycle;

public abstract class p_2 {
    public abstract void addObserver(e_2 observer);

    public abstract void removeObserver(e_2 observer);
}
