// Stands in for media3's ExoPlayer as PlayerStateUpdater sets saved state back on it:
// setRepeatMode, setShuffleModeEnabled and the playback parameters (setMediaSource here).
package engine;

public interface PlayerControl {
    void setRepeatMode(int repeatMode);

    void setShuffleModeEnabled(boolean shuffleModeEnabled);

    void setMediaSource(MediaSource mediaSource);
}
