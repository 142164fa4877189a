// Stands in for media3's player engine (ExoPlayerImpl): it keeps a real queue, playback state,
// listeners and the shuffle order it is given, and plays no sound. Only the members called so far.
package androidx.media3.exoplayer;

import java.util.ArrayList;
import java.util.List;
import playback.PlayerController;
import q0.Z_2;
import q0.a0_2;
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

    // As media3 does: [fromIndex, toIndex) is lifted out and put back starting at newIndex; the
    // current index follows the playing item, and listeners hear of the change.
    public void G(int fromIndex, int toIndex, int newIndex) {
        List<Object> range = this.items.subList(fromIndex, toIndex);
        List<Object> moved = new ArrayList<>(range);
        range.clear();
        int at = Math.min(newIndex, this.items.size());
        this.items.addAll(at, moved);
        if (this.currentIndex >= fromIndex && this.currentIndex < toIndex) {
            this.currentIndex += at - fromIndex;
        } else {
            this.currentIndex -= this.currentIndex >= toIndex ? moved.size() : 0;
            this.currentIndex += this.currentIndex >= at ? moved.size() : 0;
        }
        notifyListeners();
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
        // New items drop the order given for the old ones (media3 makes a new one for them); an
        // engine already prepared (ready or ended) readies again by itself.
        this.shuffleOrder = null;
        this.playbackState = items.isEmpty() ? 4 : this.playbackState > 2 ? 3 : 2;
        notifyListeners();
    }

    // A seek to the start of the item at index: listeners hear of it as a discontinuity of reason 1.
    private void seekTo(int index) {
        this.currentIndex = index;
        this.positionMs = 0;
        for (Z_2 listener : new ArrayList<>(this.listeners)) {
            listener.U0(new a0_2(), new a0_2(), 1);
        }
        notifyListeners();
    }

    public void seekToDefaultPosition() {
        seekTo(this.currentIndex);
    }

    public void seekToDefaultPosition(int index) {
        seekTo(index);
    }

    // Next and previous as media3 finds them: in the shuffle order while shuffle mode is on, else in
    // the queue; past the end only with repeat mode all (2), to the other end.
    public void seekToNextMediaItem() {
        int next = this.shuffleModeEnabled ? this.shuffleOrder.getNextIndex(this.currentIndex)
                : this.currentIndex + 1 < this.items.size() ? this.currentIndex + 1 : -1;
        if (next == -1 && this.repeatMode == 2) {
            next = this.shuffleModeEnabled ? this.shuffleOrder.getFirstIndex() : this.items.isEmpty() ? -1 : 0;
        }
        if (next != -1) {
            seekTo(next);
        }
    }

    public void seekToPreviousMediaItem() {
        int previous = this.shuffleModeEnabled ? this.shuffleOrder.getPreviousIndex(this.currentIndex) : this.currentIndex - 1;
        if (previous == -1 && this.repeatMode == 2) {
            previous = this.shuffleModeEnabled ? this.shuffleOrder.getLastIndex() : this.items.size() - 1;
        }
        if (previous != -1) {
            seekTo(previous);
        }
    }

    // What the listeners were last told of: the current item, the state and whether it played.
    private Object toldItem;
    private int toldState = 1;
    private boolean toldPlaying;

    public void notifyListeners() {
        Object item = this.currentIndex < this.items.size() ? this.items.get(this.currentIndex) : null;
        boolean playing = this.playWhenReady && this.playbackState == 3;
        boolean itemChanged = item != this.toldItem;
        boolean stateChanged = this.playbackState != this.toldState;
        boolean playingChanged = playing != this.toldPlaying;
        this.toldItem = item;
        this.toldState = this.playbackState;
        this.toldPlaying = playing;
        for (Z_2 listener : new ArrayList<>(this.listeners)) {
            if (itemChanged) {
                listener.onMediaItemChanged(this.currentIndex, item instanceof q0.K_2 ? ((q0.K_2) item).metadata : null);
            }
            if (stateChanged) {
                listener.onPlaybackStateChanged(this.playbackState);
            }
            if (playingChanged) {
                listener.onIsPlayingChanged(this.currentIndex, playing);
            }
            listener.onEvents(this);
        }
    }

    public int getPlaybackState() {
        return h();
    }

    public boolean getPlayWhenReady() {
        return this.playWhenReady;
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
