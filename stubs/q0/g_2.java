// Stands in for media3's ForwardingPlayer: every call goes on to the wrapped player h (as an
// engine.PlayerControl for the state setters).
package q0;

public class g_2 implements b0_2, engine.PlayerControl {
    public final b0_2 h;

    public g_2(b0_2 player) {
        this.h = player;
    }

    public void E(int currentIndex, int newIndex) {
        this.h.E(currentIndex, newIndex);
    }

    public void G(int fromIndex, int toIndex, int newIndex) {
        this.h.G(fromIndex, toIndex, newIndex);
    }

    public int h() {
        return this.h.h();
    }

    public void y(Z_2 listener) {
        this.h.y(listener);
    }

    public void addListener(Z_2 listener) {
        this.h.addListener(listener);
    }

    public void d() {
        this.h.d();
    }

    public void j() {
        this.h.j();
    }

    public void play() {
        this.h.play();
    }

    public int k1() {
        return this.h.k1();
    }

    public void m(java.util.List items, int startIndex, long startPositionMs) {
        this.h.m(items, startIndex, startPositionMs);
    }

    public void seekToDefaultPosition() {
        this.h.seekToDefaultPosition();
    }

    public void seekToDefaultPosition(int index) {
        this.h.seekToDefaultPosition(index);
    }

    public void seekToNextMediaItem() {
        this.h.seekToNextMediaItem();
    }

    public void seekToPreviousMediaItem() {
        this.h.seekToPreviousMediaItem();
    }

    public int getItemCount() {
        return this.h.getItemCount();
    }

    public Object getItemAt(int index) {
        return this.h.getItemAt(index);
    }

    public int getPosition() {
        return this.h.getPosition();
    }

    public long getDuration() {
        return this.h.getDuration();
    }

    public int getRepeatMode() {
        return this.h.getRepeatMode();
    }

    public boolean getShuffleModeEnabled() {
        return this.h.getShuffleModeEnabled();
    }

    public app.playback.MediaSource getMediaSource() {
        return this.h.getMediaSource();
    }

    public int getPlaybackState() {
        return h();
    }

    public boolean getPlayWhenReady() {
        return this.h.getPlayWhenReady();
    }

    public void setRepeatMode(int repeatMode) {
        ((engine.PlayerControl) this.h).setRepeatMode(repeatMode);
    }

    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        ((engine.PlayerControl) this.h).setShuffleModeEnabled(shuffleModeEnabled);
    }

    public void setMediaSource(engine.MediaSource mediaSource) {
        ((engine.PlayerControl) this.h).setMediaSource(mediaSource);
    }
}
