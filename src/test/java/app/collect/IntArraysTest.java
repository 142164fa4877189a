/*
 * Covers two int-array wrappers. ImmutableIntArray compares by contents and reads its backing
 * array live. IntArraySubList is a List<Integer> window over a range of an array that reads and
 * writes through to it. Each case builds the wrapper over a local array, checks equality, hash,
 * search and string form, then changes one side and checks the other.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class IntArraysTest {
    @Test
    public void immutableIntArrayComparesByValueAndSharesItsArray() {
        int[] backing = {1, 2};
        ImmutableIntArray array = new ImmutableIntArray(backing);
        assertEquals(new ImmutableIntArray(new int[] {1, 2}), array);
        assertNotEquals(new ImmutableIntArray(new int[] {1, 3}), array);
        assertNotEquals(new ImmutableIntArray(new int[] {1}), array);
        assertNotEquals(Arrays.asList(1, 2), array);
        // 994 follows the List.hashCode rule over [1, 2]: 31 × (31 × 1 + 1) + 2 = 994.
        assertEquals(994, array.hashCode());
        assertEquals("[1, 2]", array.toString());
        assertEquals("[]", new ImmutableIntArray(new int[0]).toString());
        backing[1] = 7;
        assertEquals("[1, 7]", array.toString());
    }

    @Test
    public void subListViewsReadAndWriteThroughTheBackingArray() {
        int[] backing = {9, 1, 2, 3, 2, 9};
        // The view covers indexes 1 up to but not including 5 of backing, that is 1, 2, 3, 2, so
        // both 9s lie outside it and indexOf(9) gives -1.
        IntArraySubList view = new IntArraySubList(1, 5, backing);
        assertEquals(4, view.size());
        assertEquals(1, view.get(0));
        assertEquals(1, view.indexOf(2));
        assertEquals(3, view.lastIndexOf(2));
        assertEquals(-1, view.indexOf(9));
        assertTrue(view.contains(3));
        assertEquals("[1, 2, 3, 2]", view.toString());
        assertEquals(Arrays.asList(1, 2, 3, 2), view);
        assertEquals(Arrays.asList(1, 2, 3, 2).hashCode(), view.hashCode());

        List<Integer> inner = view.subList(1, 3);
        assertEquals(Arrays.asList(2, 3), inner);
        assertEquals(new IntArraySubList(0, 2, new int[] {2, 3}), inner);
        // inner starts at view index 1, which is backing index 2, so inner index 1 is backing[3].
        // set returns the old value 3 and writes 8 there.
        assertEquals(Integer.valueOf(3), inner.set(1, 8));
        assertEquals(8, backing[3]);
        assertEquals(Collections.emptyList(), view.subList(2, 2));

        assertThrows(IndexOutOfBoundsException.class, () -> view.get(4));
        // subList(3, 5) runs past the view's size of 4 even though index 5 exists in backing, so
        // bounds are checked against the view, not the array.
        assertThrows(IndexOutOfBoundsException.class, () -> view.subList(3, 5));
        assertThrows(ClassCastException.class, () -> view.set(0, "x"));
        assertEquals(1, backing[1]);
    }
}
