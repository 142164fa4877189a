// Stands in for media3's Player interface; only the members called so far. getPlaybackState is 1
// idle, 2 buffering, 3 ready, 4 ended; getCurrentPosition is how far into the current item playback
// is, in ms; getMediaSource gives its playback parameters (getPlaybackParameters there).
package androidx.media3.common;

public interface Player {
    void moveMediaItem(int currentIndex, int newIndex);

    void moveMediaItems(int fromIndex, int toIndex, int newIndex);

    int getPlaybackState();

    void removeListener(Listener listener);

    void addListener(Listener listener);

    void pause();

    void prepare();

    void play();

    int getMediaItemCount();

    void setMediaItems(java.util.List items, int startIndex, long startPositionMs);

    void seekToDefaultPosition(int index);

    void seekToNextMediaItem();

    void seekToPreviousMediaItem();

    void seekToDefaultPosition();

    /**
     * Returns Object here; media3's returns a MediaItem.
     */
    Object getMediaItemAt(int index);

    int getCurrentMediaItemIndex();

    long getCurrentPosition();

    int getRepeatMode();

    boolean getShuffleModeEnabled();

    app.playback.MediaSource getMediaSource();

    boolean getPlayWhenReady();

    // media3's Player.Listener; onPositionDiscontinuity's reason 1 is a seek, onEvents follows any
    // change of the player. onMediaItemChanged gives the new current item's index and metadata
    // (media3's onMediaItemTransition and onMediaMetadataChanged), onIsPlayingChanged the index and
    // whether it plays, onPlaybackStateChanged the new state.
    interface Listener {
        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        }

        default void onEvents(Player player) {
        }

        default void onMediaItemChanged(int index, app.playback.MusicFile metadata) {
        }

        default void onIsPlayingChanged(int index, boolean isPlaying) {
        }

        default void onPlaybackStateChanged(int state) {
        }
    }

    // media3's Player.PositionInfo. No caller reads its fields yet, so it has none.
    final class PositionInfo {
    }
}
