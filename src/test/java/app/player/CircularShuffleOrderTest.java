/*
 * Checks CircularShuffleOrder, a playback order over item indices built either from explicit
 * indices or from a seed, a start index and a count. Each clone method reports the new order to
 * the parent callback, which the test records so that indices() can confirm the order being
 * checked is the one just reported.
 */
package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import random.RandomSource;

public class CircularShuffleOrderTest {
    private final List<Object> reported = new ArrayList<>();
    private final Function1 parent = o -> reported.add(o);

    private CircularShuffleOrder order(int... indices) {
        // A fixed random source keeps inserted blocks the same on every run.
        return new CircularShuffleOrder(parent, indices, new RandomSource(1));
    }

    private int[] indices(Object order) {
        assertSame(order, reported.get(reported.size() - 1));
        return ((CircularShuffleOrder) order).indices;
    }

    @Test
    public void sameSeedStartAndCountGiveTheSameRotatedOrder() {
        int[] fromTwo = new CircularShuffleOrder(parent, 2, 6, 42L).indices;
        assertArrayEquals(fromTwo, new CircularShuffleOrder(parent, 2, 6, 42L).indices);
        // The seeded order begins at the given start index.
        assertEquals(2, fromTwo[0]);
        // Another start keeps the same cycle, rotated.
        int[] fromZero = new CircularShuffleOrder(parent, 0, 6, 42L).indices;
        // shift is where item 2 sits in the order built from 0, and rotating by it must reproduce
        // the order built from 2.
        int shift = Arrays.stream(fromZero).boxed().toList().indexOf(2);
        for (int i = 0; i < 6; i++) {
            assertEquals(fromZero[(shift + i) % 6], fromTwo[i]);
        }
        int[] sorted = fromTwo.clone();
        Arrays.sort(sorted);
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5}, sorted);
        assertEquals(0, new CircularShuffleOrder(parent, 0, 0, 42L).getLength());
        // A start index that is not below the count is rejected, and the message compares the two
        // values.
        assertEquals("6 <= 6", assertThrows(IllegalArgumentException.class,
                () -> new CircularShuffleOrder(parent, 6, 6, 42L)).getMessage());
    }

    @Test
    public void insertRemoveAndClearGiveTheDescribedOrders() {
        // Removes the range from 1 up to but not including 2: dropping 1 from 3, 0, 2, 1 leaves 3,
        // 0, 2, and the 3 shifts down to 2.
        assertArrayEquals(new int[]{2, 0, 1}, indices(order(3, 0, 2, 1).cloneAndRemove(1, 2)));
        // The old 1 becomes 2, and the new 1 goes right after item 0.
        assertArrayEquals(new int[]{2, 0, 1}, indices(order(1, 0).cloneAndInsert(1, 1)));
        // Inserting at 0 shifts both old items up, giving 2, 1, and puts the new 0 at the front.
        assertArrayEquals(new int[]{0, 2, 1}, indices(order(1, 0).cloneAndInsert(0, 1)));
        // A new block of three goes after item 0, shuffled; the old item 1 becomes 4.
        int[] block = indices(order(1, 0).cloneAndInsert(1, 3));
        assertArrayEquals(new int[]{4, 0}, Arrays.copyOf(block, 2));
        Arrays.sort(block, 2, 5);
        assertArrayEquals(new int[]{4, 0, 1, 2, 3}, block);
        CircularShuffleOrder cleared = (CircularShuffleOrder) order(2, 0, 1).cloneAndClear();
        assertEquals(0, indices(cleared).length);
        // An empty order reports -1 for both first and last.
        assertEquals(-1, cleared.getFirstIndex());
        assertEquals(-1, cleared.getLastIndex());
    }

    @Test
    public void nextPreviousFirstAndLastFollowTheOrder() {
        CircularShuffleOrder order = order(2, 0, 1);
        assertEquals(2, order.getFirstIndex());
        assertEquals(1, order.getLastIndex());
        assertEquals(0, order.getNextIndex(2));
        // The order does not wrap: the last item has no next, and the first has no previous.
        assertEquals(-1, order.getNextIndex(1));
        assertEquals(2, order.getPreviousIndex(0));
        assertEquals(-1, order.getPreviousIndex(2));
    }
}
