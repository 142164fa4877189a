// Stands in for media3's ForwardingPlayer: every call goes on to the wrapped player (as an
// engine.PlayerControl for the state setters).
package androidx.media3.common;

public class ForwardingPlayer implements Player, engine.PlayerControl {
    public final Player player;

    public ForwardingPlayer(Player player) {
        this.player = player;
    }

    public void moveMediaItem(int currentIndex, int newIndex) {
        this.player.moveMediaItem(currentIndex, newIndex);
    }

    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
        this.player.moveMediaItems(fromIndex, toIndex, newIndex);
    }

    public int getPlaybackState() {
        return this.player.getPlaybackState();
    }

    public void removeListener(Listener listener) {
        this.player.removeListener(listener);
    }

    public void addListener(Listener listener) {
        // The listener goes to the wrapped player as it is, so onEvents receives that player;
        // media3 wraps listeners so that onEvents gets the forwarding player.
        this.player.addListener(listener);
    }

    public void pause() {
        this.player.pause();
    }

    public void prepare() {
        this.player.prepare();
    }

    public void play() {
        this.player.play();
    }

    public int getMediaItemCount() {
        return this.player.getMediaItemCount();
    }

    public void setMediaItems(java.util.List items, int startIndex, long startPositionMs) {
        this.player.setMediaItems(items, startIndex, startPositionMs);
    }

    public void seekToDefaultPosition() {
        this.player.seekToDefaultPosition();
    }

    public void seekToDefaultPosition(int index) {
        this.player.seekToDefaultPosition(index);
    }

    public void seekToNextMediaItem() {
        this.player.seekToNextMediaItem();
    }

    public void seekToPreviousMediaItem() {
        this.player.seekToPreviousMediaItem();
    }

    public Object getMediaItemAt(int index) {
        return this.player.getMediaItemAt(index);
    }

    public int getCurrentMediaItemIndex() {
        return this.player.getCurrentMediaItemIndex();
    }

    public long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    public int getRepeatMode() {
        return this.player.getRepeatMode();
    }

    public boolean getShuffleModeEnabled() {
        return this.player.getShuffleModeEnabled();
    }

    public app.playback.MediaSource getMediaSource() {
        return this.player.getMediaSource();
    }

    public boolean getPlayWhenReady() {
        return this.player.getPlayWhenReady();
    }

    /**
     * Throws ClassCastException if the wrapped player is not an engine.PlayerControl; media3
     * simply calls the wrapped player's setRepeatMode.
     */
    public void setRepeatMode(int repeatMode) {
        ((engine.PlayerControl) this.player).setRepeatMode(repeatMode);
    }

    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        ((engine.PlayerControl) this.player).setShuffleModeEnabled(shuffleModeEnabled);
    }

    public void setMediaSource(engine.MediaSource mediaSource) {
        ((engine.PlayerControl) this.player).setMediaSource(mediaSource);
    }
}
