// Stands in for AndroidX Navigation's NavDestination: the app's screens (BaseFragment) are its
// destinations.
package androidx.navigation;

/**
 * An empty interface here, where AndroidX's NavDestination is a class.
 */
public interface NavDestination {
}
