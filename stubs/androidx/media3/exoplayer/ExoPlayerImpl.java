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
}
