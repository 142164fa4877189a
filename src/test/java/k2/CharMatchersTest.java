/*
 * Covers the Guava-style splitting and matching helpers. SplittingIterator cuts text at each comma
 * found by a SingleCharMatcher, trims each piece with a configured matcher, and stops splitting at
 * a limit. The trimmer and the limit travel in the h_3 and g fields of a g0_2 object, which are
 * set before the iterator is built. The matchers' indexIn, apply and toString are checked as well,
 * along with AndPredicate's short-circuiting, equality and description.
 */
package k2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

import com.google.common.base.Predicate;

import E0.g0_2;

public class CharMatchersTest {
    /**
     * Drains the iterator into a list of strings.
     */
    private static List<String> split(String text, AbstractCharMatcher trimmer, int limit) {
        g0_2 config = new g0_2();
        config.h_3 = trimmer;
        config.g = limit;
        List<String> pieces = new ArrayList<>();
        new SplittingIterator(new b1.d_2(0, new SingleCharMatcher(',')), config, text).forEachRemaining(p -> pieces.add((String) p));
        return pieces;
    }

    @Test
    public void splitsOnTheSeparatorTrimmingEachPieceUpToTheLimit() {
        assertEquals(Arrays.asList("a", "b", "c"), split(" a , b,c ", new SingleCharMatcher(' '), Integer.MAX_VALUE));
        // With limit 2, the second piece keeps the rest of the text, commas included.
        assertEquals(Arrays.asList("a", "b,c"), split("a,b,c", NoneCharMatcher.INSTANCE, 2));
        // A trailing separator gives an empty last piece, and empty input gives one empty piece.
        assertEquals(Arrays.asList("a", ""), split("a,", NoneCharMatcher.INSTANCE, Integer.MAX_VALUE));
        assertEquals(Collections.singletonList(""), split("", NoneCharMatcher.INSTANCE, Integer.MAX_VALUE));

        g0_2 config = new g0_2();
        config.h_3 = NoneCharMatcher.INSTANCE;
        config.g = 5;
        Iterator pieces = new SplittingIterator(new b1.d_2(0, new SingleCharMatcher(',')), config, "x");
        assertEquals("x", pieces.next());
        assertFalse(pieces.hasNext());
        assertThrows(NoSuchElementException.class, pieces::next);
        // Calling next past the end throws, and remove is not supported.
        assertThrows(UnsupportedOperationException.class, pieces::remove);
    }

    @Test
    public void matchersFindCharsAndDescribeThemselves() {
        SingleCharMatcher comma = new SingleCharMatcher(',');
        // The search starts at index 2 and finds the comma at 3; from index 4 only 'c' remains, so
        // the result is -1.
        assertEquals(3, comma.indexIn(2, "a,b,c"));
        assertEquals(-1, comma.indexIn(4, "a,b,c"));
        assertEquals("CharMatcher.is('\\u002C')", comma.toString());
        assertTrue(comma.apply(','));
        // apply casts its argument to a character, so a String fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> comma.apply("a"));
        // A start index of 6 is past the length of 5 and throws.
        assertThrows(IndexOutOfBoundsException.class, () -> comma.indexIn(6, "a,b,c"));

        assertEquals(-1, NoneCharMatcher.INSTANCE.indexIn(0, "abc"));
        assertThrows(IndexOutOfBoundsException.class, () -> NoneCharMatcher.INSTANCE.indexIn(4, "abc"));
        assertEquals("CharMatcher.none()", NoneCharMatcher.INSTANCE.toString());
    }

    @Test
    public void andPredicateStopsAtTheFirstFalseComponent() {
        int[] calls = {0};
        Predicate<Object> counting = o -> ++calls[0] > 0;
        AndPredicate and = new AndPredicate(Arrays.asList(new SingleCharMatcher('a'), counting));
        assertTrue(and.apply('a'));
        assertFalse(and.apply('b'));
        // The counting predicate ran only for 'a'; for 'b' the matcher returned false first and
        // stopped the chain.
        assertEquals(1, calls[0]);
        // An empty conjunction is true for any input.
        assertTrue(new AndPredicate(Collections.emptyList()).apply("anything"));

        AndPredicate same = new AndPredicate(Arrays.asList(and.components.get(0), counting));
        // Reusing the same component objects makes the two predicates equal, with equal hash
        // codes.
        assertEquals(same, and);
        assertEquals(same.hashCode(), and.hashCode());
        assertNotEquals(new AndPredicate(Collections.emptyList()), and);
        // toString joins the components' descriptions with commas and no spaces.
        assertEquals("Predicates.and(CharMatcher.is('\\u0061'),CharMatcher.none())",
                new AndPredicate(Arrays.asList(new SingleCharMatcher('a'), NoneCharMatcher.INSTANCE)).toString());
    }
}
