// Stands in for the observer AndroidX's SavedStateRegistry adds to its owner's lifecycle (kind 2 in
// LastPlayedManager). Only held so far; its work comes with the saved-state registry's own issue.
package app.core;

import androidx.lifecycle.LifecycleObserver;
import app.state.StateRegistry;

public final class RegistryObserver implements LifecycleObserver {
    public final int kind;
    public final StateRegistry registry;

    public RegistryObserver(int kind, StateRegistry registry) {
        this.kind = kind;
        this.registry = registry;
    }
}
