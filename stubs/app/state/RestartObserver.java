// Stands in for AndroidX's Recreator (the observer that recreates saved-state classes on restore).
// Only held: the restore and save roles of LastPlayedManager don't rely on its work.
package app.state;

import androidx.lifecycle.LifecycleObserver;

public final class RestartObserver implements LifecycleObserver {
    public final RestartOwner owner;

    public RestartObserver(RestartOwner owner) {
        this.owner = owner;
    }
}
