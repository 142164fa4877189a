/*
 * invoke checks kind once. It either forwards its argument to target as a Function1, or builds a
 * CircularShuffleOrder from target's saved indices and a RandomSource seeded with its saved seed.
 * Every kind other than 0 takes the restore branch, so in that case target must be a
 * ShuffleOrderState and the argument a Function1, or a ClassCastException follows.
 */
package persistence;

import app.player.CircularShuffleOrder;
import app.player.ShuffleOrderState;
import kotlin.jvm.functions.Function1;
import random.RandomSource;

/**
 * kind picks the role; kinds 0 and 2 exist. 0: invoke(item) gives the item's sort key
 * from target (a key getter, see LastPlayedManager.createSort). 2: invoke(parent) restores the saved
 * order of target (a ShuffleOrderState), its generator seeded from the saved seed.
 */
public final class ShuffleOrderCodec implements Function1 {
    public final int kind;
    public final Object target;

    public ShuffleOrderCodec(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(Object obj) {
        if (this.kind == 0) {
            return ((Function1) this.target).invoke(obj);
        }
        ShuffleOrderState state = (ShuffleOrderState) this.target;
        return new CircularShuffleOrder((Function1) obj, state.indices, new RandomSource(state.seed));
    }
}
