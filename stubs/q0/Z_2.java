// Stands in for media3's Player.Listener; U0 is onPositionDiscontinuity (reason 1: a seek), onEvents
// follows any change of the player. onMediaItemChanged gives the new current item's index and
// metadata (media3's onMediaItemTransition and onMediaMetadataChanged), onIsPlayingChanged the index
// and whether it plays, onPlaybackStateChanged the new state.
package q0;

public interface Z_2 {
    default void U0(a0_2 oldPosition, a0_2 newPosition, int reason) {
    }

    default void onEvents(b0_2 player) {
    }

    default void onMediaItemChanged(int index, app.playback.MusicFile metadata) {
    }

    default void onIsPlayingChanged(int index, boolean isPlaying) {
    }

    default void onPlaybackStateChanged(int state) {
    }
}
