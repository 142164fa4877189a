package app.player;

import androidx.lifecycle.e_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.w_2;

import app.callback.PlaybackCallback;

/**
 * Keeps a callback in its registry until the lifecycle it was added with is destroyed.
 */
public final class LifecycleBoundCallback implements e_2 {
    public final CallbackRegistry registry;
    public final p_2 lifecycle;
    public final PlaybackCallback callback;

    public LifecycleBoundCallback(CallbackRegistry registry, p_2 lifecycle, PlaybackCallback callback) {
        this.registry = registry;
        this.lifecycle = lifecycle;
        this.callback = callback;
        lifecycle.addObserver(this);
    }

    @Override
    public void l(w_2 owner) {
        this.registry.entries.remove(this.callback);
        this.lifecycle.removeObserver(this);
    }
}
