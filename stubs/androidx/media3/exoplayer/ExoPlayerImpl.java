// Stands in for media3's player engine (ExoPlayerImpl): it keeps a real queue, playback state,
// listeners and the shuffle order it is given, and plays no sound. Only the members called so far.
package androidx.media3.exoplayer;

import java.util.ArrayList;
import java.util.List;
import playback.PlayerController;
import q0.Z_2;
import shuffle.ShuffleOrder;

public class ExoPlayerImpl implements ExoPlayer, PlayerController, app.playback.PlaybackController,
        engine.PlaybackController, engine.PlayerControl {
    public final List<Object> items = new ArrayList<>();
    public final List<Z_2> listeners = new ArrayList<>();
    public int playbackState = 1;
    public ShuffleOrder shuffleOrder;

    public void E(int currentIndex, int newIndex) {
        G(currentIndex, currentIndex + 1, newIndex);
    }

    // As media3 does: [fromIndex, toIndex) is lifted out and put back starting at newIndex.
    public void G(int fromIndex, int toIndex, int newIndex) {
        List<Object> range = this.items.subList(fromIndex, toIndex);
        List<Object> moved = new ArrayList<>(range);
        range.clear();
        this.items.addAll(Math.min(newIndex, this.items.size()), moved);
    }

    public int h() {
        return this.playbackState;
    }

    public void y(Z_2 listener) {
        this.listeners.remove(listener);
    }

    public void setShuffleOrder(ShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
    }

    public int getItemCount() {
        return this.items.size();
    }

    // Play state, as a session and its controllers use it.
    public boolean playWhenReady;
    public androidx.media3.common.Tracks currentTracks = new androidx.media3.common.Tracks(new ArrayList<>());

    public void addListener(Z_2 listener) {
        this.listeners.add(listener);
    }

    public void d() {
        this.playWhenReady = false;
        notifyListeners();
    }

    public void j() {
        this.playbackState = this.items.isEmpty() ? 4 : 3;
        notifyListeners();
    }

    public void play() {
        this.playWhenReady = true;
        notifyListeners();
    }

    public int k1() {
        return getItemCount();
    }

    public void m(List items, int startIndex, long startPositionMs) {
        this.items.clear();
        this.items.addAll(items);
        this.currentIndex = startIndex;
        this.positionMs = startPositionMs;
        this.playbackState = items.isEmpty() ? 4 : 2;
        notifyListeners();
    }

    public void notifyListeners() {
        for (Z_2 listener : new ArrayList<>(this.listeners)) {
            listener.onEvents(this);
        }
    }

    // Where playback stands (item index, position in ms), its modes and playback parameters, as the
    // last-played state reads and sets them.
    public int currentIndex;
    public long positionMs;
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public app.playback.MediaSource mediaSource = new engine.MediaSource(1f, 1f);

    public Object getItemAt(int index) {
        return this.items.get(index);
    }

    public int getPosition() {
        return this.currentIndex;
    }

    public long getDuration() {
        return this.positionMs;
    }

    public int getRepeatMode() {
        return this.repeatMode;
    }

    public boolean getShuffleModeEnabled() {
        return this.shuffleModeEnabled;
    }

    public app.playback.MediaSource getMediaSource() {
        return this.mediaSource;
    }

    public void register(Z_2 listener) {
        addListener(listener);
    }

    public void unregister(Z_2 listener) {
        y(listener);
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        notifyListeners();
    }

    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
        notifyListeners();
    }

    public void setMediaSource(engine.MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        notifyListeners();
    }
}
