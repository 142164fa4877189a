// Stands in for AndroidX's LifecycleOwner under the name the code uses.
package androidx.lifecycle;

public interface w_2 {
}
