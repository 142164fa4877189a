package persistence;

import app.player.CircularShuffleOrder;
import app.player.ShuffleOrderState;
import functions.Function1;
import utils.RandomUtil;

/**
 * kind picks the role; only kind 2 is written so far: invoke(parent) restores the saved order of
 * target (a ShuffleOrderState), its generator seeded from the saved seed.
 */
public final class ShuffleOrderCodec implements Function1 {
    public final int kind;
    public final Object target;

    public ShuffleOrderCodec(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(Object obj) {
        ShuffleOrderState state = (ShuffleOrderState) this.target;
        return new CircularShuffleOrder((Function1) obj, state.indices, RandomUtil.seededRandom(state.seed));
    }
}
