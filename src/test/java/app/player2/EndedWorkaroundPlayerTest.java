/*
 * Checks EndedWorkaroundPlayer over an ExoPlayerImpl in two roles. First, moving queue items also
 * moves the matching slice of the current CircularShuffleOrder and hands the new order to the
 * engine. Second, a forced ended state masks the engine's state until a seek. The parent function
 * makes each order the player derives replace its callback, so getCallback always shows the latest
 * order.
 */
package app.player2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.exoplayer.ExoPlayerImpl;
import app.player.CircularShuffleOrder;
import kotlin.jvm.functions.Function1;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import androidx.media3.common.Player;
import random.RandomSource;

@RunWith(RobolectricTestRunner.class)
public class EndedWorkaroundPlayerTest {
    private final ExoPlayerImpl engine = new ExoPlayerImpl();
    private final EndedWorkaroundPlayer player = new EndedWorkaroundPlayer(engine);
    // Every clone of the order becomes the player's order, as the service wires it.
    private final Function1 parent = o -> {
        player.setCallback((CircularShuffleOrder) o);
        return null;
    };

    @Test
    public void movesMoveTheQueueAndTheSameRangeOfTheShuffleOrder() {
        engine.items.addAll(Arrays.asList("a", "b", "c", "d"));
        // Order 3, 0, 2, 1 over four items; moving an item to its own index changes nothing and
        // never sets an order on engine.
        player.setCallback(new CircularShuffleOrder(parent, new int[]{3, 0, 2, 1}, new RandomSource(1)));
        player.moveMediaItem(1, 1);
        assertNull(engine.shuffleOrder);
        // Moving a to index 2 gives b, c, a and the current index follows a; the derived order is
        // 3, 1, 2, 0 and is the one now set on engine.
        player.moveMediaItem(0, 2);
        assertEquals(List.of("b", "c", "a", "d"), engine.items);
        assertEquals(2, engine.currentIndex);
        assertArrayEquals(new int[]{3, 1, 2, 0}, player.getCallback().indices);
        assertSame(player.getCallback(), engine.shuffleOrder);
        // Moving two items from 0 to 2 gives a, d, b, c; only the order's ends are fixed here, and
        // the middle pair is some arrangement of 2 and 3, hence the sum 5.
        player.moveMediaItems(0, 2, 2);
        assertEquals(List.of("a", "d", "b", "c"), engine.items);
        assertEquals(0, engine.currentIndex);
        int[] order = player.getCallback().indices;
        assertEquals(List.of(1, 0), List.of(order[0], order[3]));
        assertEquals(5, order[1] + order[2]);
        assertSame(player.getCallback(), engine.shuffleOrder);
        // An order that does not cover the range fails after the queue moved, and is rethrown.
        player.setCallback(new CircularShuffleOrder(parent, new int[]{0}, new RandomSource(1)));
        assertThrows(NegativeArraySizeException.class, () -> player.moveMediaItems(0, 3, 1));
        assertEquals(List.of("c", "a", "d", "b"), engine.items);
    }

    @Test
    public void forcedEndedStateReadsEndedUntilASeek() {
        // Engine reads 3 throughout; the player reports 4 while its forced flag is set.
        engine.playbackState = 3;
        engine.listeners.add(player);
        player.setEnded(true);
        assertEquals(4, player.getPlaybackState());
        // Reason 0 keeps the forced state. Reason 1 clears it, restores the engine's 3 and removes
        // the player from the engine's listeners.
        player.onPositionDiscontinuity(new Player.PositionInfo(), new Player.PositionInfo(), 0);
        assertEquals(4, player.getPlaybackState());
        player.onPositionDiscontinuity(new Player.PositionInfo(), new Player.PositionInfo(), 1);
        assertFalse(player.isEnded());
        assertEquals(3, player.getPlaybackState());
        assertTrue(engine.listeners.isEmpty());
    }
}
