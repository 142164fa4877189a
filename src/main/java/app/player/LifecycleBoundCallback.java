/*
 * The constructor subscribes the object to the lifecycle, so creating one is enough to arm the
 * removal; it does not add the callback to the registry itself.
 */
package app.player;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.callback.PlaybackCallback;

/**
 * Keeps a callback in its registry until the lifecycle it was added with is destroyed.
 */
public final class LifecycleBoundCallback implements DefaultLifecycleObserver {
    public final CallbackRegistry registry;
    public final Lifecycle lifecycle;
    public final PlaybackCallback callback;

    public LifecycleBoundCallback(CallbackRegistry registry, Lifecycle lifecycle, PlaybackCallback callback) {
        this.registry = registry;
        this.lifecycle = lifecycle;
        this.callback = callback;
        lifecycle.addObserver(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.registry.entries.remove(this.callback);
        // Unsubscribes after removing the callback, so the lifecycle no longer holds this observer
        // or its registry.
        this.lifecycle.removeObserver(this);
    }
}
