// Stands in for AndroidX Navigation's destination: the app's screens (BaseFragment) are its
// destinations.
package i0;

public interface D_2 {
}
