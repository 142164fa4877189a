// Stands in for media3's ExoPlayer interface; only the members called so far.
package androidx.media3.exoplayer;

import q0.b0_2;
import shuffle.ShuffleOrder;

public interface ExoPlayer extends b0_2 {
    void setShuffleOrder(ShuffleOrder shuffleOrder);
}
