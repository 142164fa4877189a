// Stands in for media3's ExoPlayer interface; only the members called so far.
package androidx.media3.exoplayer;

import androidx.media3.common.Player;
import shuffle.ShuffleOrder;

public interface ExoPlayer extends Player {
    void setShuffleOrder(ShuffleOrder shuffleOrder);
}
