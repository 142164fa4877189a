/*
 * Checks how ShuffleOrderFactory turns a saved ShuffleOrderState into a CircularShuffleOrder.
 * Invoking the factory with 3 yields a second function, which takes the parent callback and builds
 * the order. Mode 0 rebuilds from the seed for the player's item count. Mode 1 reuses the saved
 * indices, but only when their length matches that count.
 */
package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.media3.exoplayer.ExoPlayerImpl;
import kotlin.jvm.functions.Function1;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShuffleOrderFactoryTest {
    private final Function1 parent = o -> null;

    /**
     * Only the item count matters to the factory, so the list holds identical placeholders.
     */
    private static ExoPlayerImpl player(int itemCount) {
        ExoPlayerImpl player = new ExoPlayerImpl();
        player.items.addAll(Collections.nCopies(itemCount, "item"));
        return player;
    }

    private CircularShuffleOrder build(int mode, int itemCount, ShuffleOrderState state) {
        // The 3 passed here is the same second argument the expected mode 0 order is built with,
        // so both orders come from identical inputs.
        Function1 factory = (Function1) new ShuffleOrderFactory(mode, player(itemCount), state).invoke(3);
        CircularShuffleOrder order = (CircularShuffleOrder) factory.invoke(parent);
        assertSame(parent, order.parent);
        return order;
    }

    @Test
    public void mode0BuildsANewOrderForTheItemCountFromTheSavedSeed() {
        CircularShuffleOrder order = build(0, 5, new ShuffleOrderState(7L, null));
        assertArrayEquals(new CircularShuffleOrder(parent, 3, 5, 7L).indices, order.indices);
    }

    @Test
    public void mode1RestoresTheSavedOrderOnlyWhenItCoversTheItemCount() {
        ShuffleOrderState state = new ShuffleOrderState(7L, new int[]{2, 0, 1});
        assertArrayEquals(new int[]{2, 0, 1}, build(1, 3, state).indices);
        // Four items against three saved indices throws, with the player's count before the saved
        // length in the message, and leaves a log entry whose tag is checked.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> build(1, 4, state));
        assertEquals("CircularShuffleOrder.Persistable: 4 != 3", e.getMessage());
        assertEquals("JalvaroShuffleOrder", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).tag);
    }

    @Test
    public void stateTextIsSeedThenOrder() {
        // Seed first, then a semicolon and the comma-separated indices; with null indices only the
        // seed is written.
        assertEquals("7;2,0,1", new ShuffleOrderState(7L, new int[]{2, 0, 1}).toString());
        assertEquals("7", new ShuffleOrderState(7L, null).toString());
    }
}
