/*
 * getLifecycle always returns the one registry built with this owner, so whoever moves that
 * registry's state drives all its observers; it starts in INITIALIZED.
 */
package app.player3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of a playback controller: it leaves INITIALIZED when the controller connects and is
 * destroyed when the controller goes.
 */
public final class ControllerLifecycleOwner implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
