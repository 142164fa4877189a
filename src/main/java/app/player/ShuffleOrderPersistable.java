/*
 * Builds a CircularShuffleOrder when given its parent callback, starting at the stored index and
 * shuffling as many items as the player now holds with the state's saved seed.
 */
package app.player;

import androidx.media3.common.Player;
import kotlin.jvm.functions.Function1;

public final class ShuffleOrderPersistable implements Function1 {
    public final int initialShuffleIndex;
    public final Player source;
    public final ShuffleOrderState state;

    public ShuffleOrderPersistable(int i, Player playerController, ShuffleOrderState shuffleOrderState) {
        this.initialShuffleIndex = i;
        this.source = playerController;
        this.state = shuffleOrderState;
    }

    public final Object invoke(Object obj) {
        return new CircularShuffleOrder((Function1) obj, this.initialShuffleIndex, this.source.getMediaItemCount(), this.state.seed);
    }
}
