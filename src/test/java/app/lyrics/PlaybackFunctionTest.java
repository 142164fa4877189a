/*
 * Checks the two-item comparison that PlaybackFunction builds from a ListState: an item whose
 * lookup finds no entry comes before an item that has one, and otherwise the state's comparator
 * decides.
 */
package app.lyrics;

import static org.junit.Assert.assertEquals;

import java.util.Comparator;
import java.util.Map;

import org.junit.Test;

import app.ui2.ListState;
import app.ui2.SortComparator;
import app.ui2.SortOrder;

public class PlaybackFunctionTest {
    @Test
    public void listItemsWithoutAnEntrySortFirstThenByTheComparator() {
        Map<String, String> entries = Map.of("b", "B", "c", "C");
        ListState state = new ListState() {
            @Override
            public Object lookup(Object item) {
                return entries.get(item);
            }

            @Override
            public app.ui2.ListAdapter getAdapter() {
                return null;
            }
        };
        // The comparator is read from the state on every call, since setting state.comparator
        // later changes the results below.
        PlaybackFunction compare = new PlaybackFunction(1, state);
        assertEquals(-1, compare.invoke("a", "b"));
        assertEquals(1, compare.invoke("b", "a"));
        // With no comparator set, two items that both have entries compare equal.
        assertEquals(0, compare.invoke("b", "c"));
        state.comparator = new SortComparator(SortOrder.values()[0], Comparator.reverseOrder());
        assertEquals(1, compare.invoke("b", "c"));
        // Neither item has an entry here, yet the reversed comparator still puts z before y.
        assertEquals(-1, compare.invoke("z", "y"));
    }
}
