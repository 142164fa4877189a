package app.player;

import kotlin.jvm.functions.Function1;
import playback.PlayerController;

public final class ShuffleOrderPersistable implements Function1 {
    public final int initialShuffleIndex;
    public final PlayerController source;
    public final ShuffleOrderState state;

    public ShuffleOrderPersistable(int i, PlayerController playerController, ShuffleOrderState shuffleOrderState) {
        this.initialShuffleIndex = i;
        this.source = playerController;
        this.state = shuffleOrderState;
    }

    /**
     * Builds a new circular order for the current item count, starting at initialShuffleIndex and
     * reproducible from the saved seed. The argument becomes the parent callback.
     */
    public final Object invoke(Object obj) {
        return new CircularShuffleOrder((Function1) obj, this.initialShuffleIndex, this.source.getItemCount(), this.state.seed);
    }
}
