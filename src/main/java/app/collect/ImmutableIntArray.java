/*
 * Wraps an int array of fixed length and gives it value semantics. Two instances are equal when
 * their sizes and elements match. The hash follows the same 31-based polynomial that
 * java.util.List uses, and toString prints the elements in list form.
 */
package app.collect;

import java.io.Serializable;

import k2.LyricsParser;

public final class ImmutableIntArray implements Serializable {
    public static final int ZERO = 0;
    /**
     * Stored as passed in, not copied, so later writes to the caller's array show through here.
     */
    public final int[] elements;
    public final int size;
    private static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);

    public ImmutableIntArray(int[] arr) {
        this.size = arr.length;
        this.elements = arr;
    }

    public final boolean equals(Object object) {
        int i = ZERO;
        if (object == this) {
            return true;
        }
        if (!(object instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray that = (ImmutableIntArray) object;
        if (this.size != that.size) {
            return false;
        }
        while (i < this.size) {
            LyricsParser.checkIndex(i, this.size);
            int thisI = this.elements[i];
            LyricsParser.checkIndex(i, that.size);
            int thatI = that.elements[i];
            if (thisI != thatI) {
                return false;
            }
            i++;
        }
        return true;
    }

    public final int hashCode() {
        int hash = 1;
        for (int i = ZERO; i < this.size; i++) {
            // Example: elements {1, 2} give (31*1 + 1)*31 + 2 = 994.
            hash = (hash * 31) + this.elements[i];
        }
        return hash;
    }

    public final String toString() {
        if (this.size == 0) {
            return "[]";
        }
        // Five chars per element is only the starting capacity; the builder grows if the text is
        // longer.
        StringBuilder builder = new StringBuilder(this.size * 5);
        builder.append('[').append(this.elements[ZERO]);
        for (int i = 1; i < this.size; i++) {
            builder.append(", ").append(this.elements[i]);
        }
        return builder.append(']').toString();
    }
}
