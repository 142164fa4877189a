// Stands in for AndroidX's Lifecycle.State under the name the code uses.
package androidx.lifecycle;

public enum o_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
