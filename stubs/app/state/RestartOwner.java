// Stands in for AndroidX's SavedStateRegistryOwner: the owner whose lifecycle the registry follows.
package app.state;

import androidx.lifecycle.Lifecycle;

public interface RestartOwner {
    Lifecycle getLifecycle();
}
