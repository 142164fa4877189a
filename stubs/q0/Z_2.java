// Stands in for media3's Player.Listener; U0 is onPositionDiscontinuity (reason 1: a seek), onEvents
// follows any change of the player.
package q0;

public interface Z_2 {
    default void U0(a0_2 oldPosition, a0_2 newPosition, int reason) {
    }

    default void onEvents(b0_2 player) {
    }
}
