// Stands in for media3's player engine (ExoPlayerImpl): it keeps a real queue, playback state,
// listeners and the shuffle order it is given, and plays no sound. Only the members called so far.
package androidx.media3.exoplayer;

import java.util.ArrayList;
import java.util.List;
import playback.PlayerController;
import q0.Z_2;
import shuffle.ShuffleOrder;

public class ExoPlayerImpl implements ExoPlayer, PlayerController {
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

    // Play state and the current item, as a session and its controllers use them.
    public int currentIndex;
    public long positionMs;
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
        this.playWhenReady = true;
        this.playbackState = this.items.isEmpty() ? 4 : 3;
        notifyListeners();
    }

    public int k1() {
        return this.items.size();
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
}
