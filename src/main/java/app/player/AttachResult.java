/*
 * Starts false, so a callback that sets nothing stays registered.
 */
package app.player;

/**
 * Filled in by PlaybackCallback.attach: handled tells whether the callback is bound to the
 * controller, so it needs no place in the registry.
 */
public final class AttachResult {
    public boolean handled;
}
