/*
 * register binds no lifecycle; registering an existing callback again resets its binding to null
 * but keeps its original position.
 */
package app.player;

import java.util.LinkedHashMap;

import app.callback.PlaybackCallback;

/**
 * Callbacks in the order they came, each with the lifecycle binding that removes it (or null).
 */
public final class CallbackRegistry {
    public final LinkedHashMap<PlaybackCallback, LifecycleBoundCallback> entries = new LinkedHashMap<>();

    public void register(PlaybackCallback callback) {
        this.entries.put(callback, null);
    }
}
