// Stands in for media3's Player as LastPlayedManager reads it (it is playback.PlayerController, the
// same interface under another name): getItemAt is getMediaItemAt, getPosition the current item's
// index in the queue (currentMediaItemIndex), getDuration how far into it playback is, in ms
// (currentPosition), getMediaSource its playback parameters, getPlaybackState and getPlayWhenReady
// the play state. Every androidx.media3.common.Player is one.
package app.playback;

public interface PlaybackController extends playback.PlayerController {
    Object getItemAt(int index);

    int getPosition();

    long getDuration();

    int getRepeatMode();

    boolean getShuffleModeEnabled();

    MediaSource getMediaSource();

    int getPlaybackState();

    boolean getPlayWhenReady();
}
