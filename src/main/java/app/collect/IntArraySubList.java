/*
 * Presents the slice elements[fromIndex, toIndex) of a shared int array as a random-access List of
 * Integers. Every index-based method adds fromIndex to the caller's index, and size is the width
 * of the slice. The search methods scan only inside the slice and return positions relative to its
 * start. set writes straight into the array, so the change is seen by any other view over the same
 * array, and subList builds a new view over that same array instead of copying it.
 */
package app.collect;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import k2.LyricsParser;

public final class IntArraySubList extends AbstractList implements RandomAccess, Serializable {
    public final int[] elements;
    public final int fromIndex;
    public final int toIndex;

    public IntArraySubList(int fromIndex, int toIndex, int[] elements) {
        this.elements = elements;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    public final boolean contains(Object object) {
        if (object instanceof Integer) {
            int value = (Integer) object;
            for (int i = this.fromIndex; i < this.toIndex; i++) {
                if (this.elements[i] == value) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean equals(Object object) {
        int i = 0;
        if (object == this) {
            return true;
        }
        if (!(object instanceof IntArraySubList)) {
            // Any other object is compared by AbstractList's general List rules.
            return super.equals(object);
        }
        IntArraySubList that = (IntArraySubList) object;
        int size = size();
        if (that.size() != size) {
            return false;
        }
        while (i < size) {
            // Each side is offset by its own fromIndex, so views over different arrays or
            // positions compare by content.
            int v1 = this.elements[this.fromIndex + i];
            int v2 = that.elements[that.fromIndex + i];
            if (v1 != v2) {
                return false;
            }
            i++;
        }
        return true;
    }

    public final Object get(int index) {
        LyricsParser.checkIndex(index, size());
        return Integer.valueOf(this.elements[this.fromIndex + index]);
    }

    public final int hashCode() {
        int hash = 1;
        // Same polynomial as List.hashCode over the Integer values; a slice holding {1, 2} gives
        // 994.
        for (int i = this.fromIndex; i < this.toIndex; i++) {
            hash = (hash * 31) + this.elements[i];
        }
        return hash;
    }

    public final int indexOf(Object object) {
        if (object instanceof Integer) {
            int value = (Integer) object;
            for (int i = this.fromIndex; i < this.toIndex; i++) {
                if (this.elements[i] == value) {
                    // The result is relative to the slice: with fromIndex 2, a match at array
                    // index 5 returns 3.
                    return i - this.fromIndex;
                }
            }
        }
        return -1;
    }

    public final boolean isEmpty() {
        // Returns false unconditionally; subList below hands out Collections.emptyList() for empty
        // ranges rather than building an empty instance.
        return false;
    }

    public final int lastIndexOf(Object object) {
        if (object instanceof Integer) {
            int value = (Integer) object;
            // Scans from the slice end backward, so the highest matching position wins.
            for (int i = this.toIndex - 1; i >= this.fromIndex; i--) {
                if (this.elements[i] == value) {
                    return i - this.fromIndex;
                }
            }
        }
        return -1;
    }

    public final Object set(int index, Object element) {
        // The cast throws ClassCastException for a non-Integer element before any bounds check
        // runs.
        Integer value = (Integer) element;
        LyricsParser.checkIndex(index, size());
        int indexInBacking = this.fromIndex + index;
        int previous = this.elements[indexInBacking];
        this.elements[indexInBacking] = value;
        return Integer.valueOf(previous);
    }

    public final int size() {
        return this.toIndex - this.fromIndex;
    }

    public final List<Integer> subList(int i, int i2) {
        LyricsParser.checkRange(i, i2, size());
        if (i == i2) {
            return Collections.emptyList();
        }
        // Bounds are shifted by this view's start: with fromIndex 3, subList(1, 4) covers array
        // indexes 4 to 6.
        return new IntArraySubList(this.fromIndex + i, this.fromIndex + i2, this.elements);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder(size() * 5);
        builder.append('[').append(this.elements[this.fromIndex]);
        for (int i = this.fromIndex + 1; i < this.toIndex; i++) {
            builder.append(", ").append(this.elements[i]);
        }
        return builder.append(']').toString();
    }
}
