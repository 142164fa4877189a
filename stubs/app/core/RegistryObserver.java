// Stands in for the observer AndroidX's SavedStateRegistry adds to its owner's lifecycle (kind 2 in
// LastPlayedManager). Only held: the restore and save roles don't rely on its work.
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
