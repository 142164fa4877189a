/*
 * Produces, from an integer, either a restorable shuffle-order builder or a codec for saving the
 * current order, depending on a mode fixed at construction; both share the player and the saved
 * state.
 */
package app.player;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import persistence.ShuffleOrderCodec;
import androidx.media3.common.Player;

public final class ShuffleOrderFactory implements Function1 {
    public final int mode;
    public final Player source;
    public final ShuffleOrderState state;

    public ShuffleOrderFactory(int i, Player playerController, ShuffleOrderState shuffleOrderState) {
        this.mode = i;
        this.source = playerController;
        this.state = shuffleOrderState;
    }

    public final Object invoke(Object obj) {
        Integer integer = (Integer) obj;
        switch (this.mode) {
            case 0:
                return new ShuffleOrderPersistable(integer.intValue(), this.source, this.state);
            default:
                // The integer only gets unboxed here, so a null still throws NullPointerException.
                integer.intValue();
                int itemCount = this.source.getMediaItemCount();
                ShuffleOrderState shuffleOrderState = this.state;
                int length = shuffleOrderState.indices.length;
                // Saving needs the stored order to cover every item: 10 items against 8 stored
                // indices logs and throws with "10 != 8".
                if (itemCount == length) {
                    return new ShuffleOrderCodec(2, shuffleOrderState);
                }
                IllegalStateException illegalStateException = new IllegalStateException("CircularShuffleOrder.Persistable: " + this.source.getMediaItemCount() + " != " + length);
                Log.e("JalvaroShuffleOrder", Log.getStackTraceString(illegalStateException));
                throw illegalStateException;
        }
    }
}
