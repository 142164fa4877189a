/*
 * Lazy iterator over the pieces of toSplit that lie between separator characters, each trimmed at
 * both ends by trimmer. hasNext computes the next piece into nextItem and next hands it out; next
 * calls hasNext itself, so either order works. state records whether a piece is ready, consumed,
 * finished or being computed. limit counts the pieces still allowed, and the last piece takes all
 * remaining text.
 */
package k2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import E0.g0_2;

public final class SplittingIterator implements Iterator {
    public final b1.d_2 strategy;
    public final boolean omitEmptyStrings;
    public final CharSequence toSplit;
    public final AbstractCharMatcher trimmer;
    public int limit;
    public int offset = 0;
    public int state;
    public String nextItem;

    public SplittingIterator(b1.d_2 strategy, g0_2 config, CharSequence toSplit) {
        this.state = 2;
        this.strategy = strategy;
        this.trimmer = (AbstractCharMatcher) config.h_3;
        this.omitEmptyStrings = false;
        this.limit = config.g;
        this.toSplit = toSplit;
    }

    @Override
    public final boolean hasNext() {
        String str;
        AbstractCharMatcher abstractCharMatcher;
        int currentState = this.state;
        if (currentState == 4) {
            // State 4 stays set if an earlier computation threw, so every later call fails here.
            throw new IllegalStateException();
        }
        int stateIndex = enums.UnboxedEnum.ordinal(currentState);
        if (stateIndex == 0) {
            return true;
        }
        if (stateIndex == 2) {
            return false;
        }
        // Marked as in progress before scanning, so a failure leaves the iterator unusable rather
        // than half updated.
        this.state = 4;
        int start = this.offset;
        while (true) {
            int searchFrom = this.offset;
            // An offset of -1 means the text is used up, and the iterator ends with state 3.
            if (searchFrom == -1) {
                this.state = 3;
                str = null;
                break;
            }
            b1.d_2 splitStrategy = this.strategy;
            CharSequence charSequence = this.toSplit;
            int indexIn = ((AbstractCharMatcher) splitStrategy.h).indexIn(searchFrom, charSequence);
            // With no more separators, the piece runs to the end and offset -1 marks the end.
            if (indexIn == -1) {
                int length = charSequence.length();
                this.offset = -1;
                indexIn = length;
            } else {
                this.offset = indexIn + 1;
            }
            int nextOffset = this.offset;
            if (nextOffset == start) {
                int bumped = nextOffset + 1;
                this.offset = bumped;
                if (bumped > charSequence.length()) {
                    this.offset = -1;
                }
            } else {
                while (true) {
                    abstractCharMatcher = this.trimmer;
                    // Trims matching characters from the front here and from the back below; "a,
                    // b" with ',' and a space trimmer gives "a", then "b".
                    if (start >= indexIn || !abstractCharMatcher.matches(charSequence.charAt(start))) {
                        break;
                    }
                    start++;
                }
                while (indexIn > start) {
                    int lastIndex = indexIn - 1;
                    if (!abstractCharMatcher.matches(charSequence.charAt(lastIndex))) {
                        break;
                    }
                    indexIn = lastIndex;
                }
                // omitEmptyStrings is false here, so empty pieces are kept: ",a" yields "" then
                // "a", and "a," yields "a" then "".
                if (!this.omitEmptyStrings || start != indexIn) {
                    int remaining = this.limit;
                    // With one piece left, the rest of the text becomes the final piece, trimmed
                    // at its end: limit 2 on "a,b,c" gives "a", then "b,c".
                    if (remaining == 1) {
                        indexIn = charSequence.length();
                        this.offset = -1;
                        while (indexIn > start && abstractCharMatcher.matches(charSequence.charAt(indexIn - 1))) {
                            indexIn--;
                        }
                    } else {
                        this.limit = remaining - 1;
                    }
                    str = charSequence.subSequence(start, indexIn).toString();
                    break;
                } else {
                    start = this.offset;
                }
            }
        }
        this.nextItem = str;
        if (this.state == 3) {
            return false;
        }
        this.state = 1;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // State 2 makes the next hasNext compute a fresh piece; nextItem is cleared to drop
            // its reference.
            this.state = 2;
            String str = this.nextItem;
            this.nextItem = null;
            return str;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
