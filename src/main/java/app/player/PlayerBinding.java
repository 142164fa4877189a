package app.player;

/**
 * What a controller callback binds to the connected player.
 */
public final class PlayerBinding {
}
