// Stands in for AndroidX's Recreator (the observer that recreates saved-state classes on restore).
// Only held so far; its work comes with the saved-state registry's own issue.
package app.state;

import androidx.lifecycle.LifecycleObserver;

public final class RestartObserver implements LifecycleObserver {
    public final RestartOwner owner;

    public RestartObserver(RestartOwner owner) {
        this.owner = owner;
    }
}
