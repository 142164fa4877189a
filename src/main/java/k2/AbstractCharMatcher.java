/*
 * Base for character predicates: subclasses define matches, indexIn finds the first match at or
 * after start, and apply adapts matches to Guava's Predicate.
 */
package k2;

import com.google.common.base.Predicate;

public abstract class AbstractCharMatcher implements Predicate<Object> {
    public abstract boolean matches(char c);

    public int indexIn(int start, CharSequence sequence) {
        int length = sequence.length();
        Helpers.checkPositionIndex(start, length);
        for (int i = start; i < length; i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean apply(Object obj) {
        return matches(((Character) obj).charValue());
    }
}
