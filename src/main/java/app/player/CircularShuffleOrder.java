/*
 * Keeps a playback order as a permutation of item indices plus an inverse array mapping each item
 * to its position, so next, previous, first and last are single lookups. No order changes in
 * place: remove, insert and clear each build a new array, seed a new RandomSource from this
 * generator, pass the new order to the parent callback and return it.
 */
package app.player;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import random.RandomSource;
import shuffle.ShuffleOrder;

import java.util.List;

public final class CircularShuffleOrder implements ShuffleOrder {
    public final Function1 parent;
    public final int[] indices;
    public final RandomSource randomGenerator;
    /**
     * inverseIndices[indices[p]] == p for every position p; this holds only if indices is a
     * permutation of 0..length-1.
     */
    public final int[] inverseIndices;

    public CircularShuffleOrder(Function1 function1, int[] iArr, RandomSource randomSource) {
        this.parent = function1;
        this.indices = iArr;
        this.randomGenerator = randomSource;
        this.inverseIndices = new int[iArr.length];
        int length = iArr.length;
        for (int i = 0; i < length; i++) {
            this.inverseIndices[this.indices[i]] = i;
        }
    }

    // Shuffles the indices, then rotates them so that index i comes first.
    private static int[] createIndices(int i, int i2, RandomSource randomSource) {
        int[] iArr = new int[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            int c = randomSource.nextInt(i3 + 1);
            iArr[i3] = iArr[c];
            iArr[c] = i3;
        }
        // Zero items with start index 0 returns the empty array; any other start index must be
        // below the item count or the call throws.
        if (!(i2 == 0 && i == 0)) {
            if (i2 > i) {
                // Example: shuffled [2,0,3,1] with i = 3 gives start 2, head [2,0] and result
                // [3,1,2,0], keeping the cyclic order.
                int start = ArraysKt.indexOf(iArr, i);
                List head = ArraysKt.slice(iArr, RangesKt.until(0, start));
                iArr = CollectionsKt.toIntArray(CollectionsKt.plus(ArraysKt.slice(iArr, RangesKt.until(start, i2)), head));
            } else {
                throw new IllegalArgumentException(i2 + " <= " + i);
            }
        }
        return iArr;
    }

    public final ShuffleOrder cloneAndRemove(int i, int i2) {
        // Drops items i to i2-1: i3 is their count, i4 counts those met so far so kept entries
        // close up, and kept values at or above i move down by i3. Example: [3,0,4,1,2] minus
        // [1,3) gives [1,0,2].
        int i3 = i2 - i;
        int length = this.indices.length - i3;
        int[] iArr = new int[length];
        int length2 = this.indices.length;
        int i4 = 0;
        for (int i5 = 0; i5 < length2; i5++) {
            int i6 = this.indices[i5];
            if (i > i6 || i6 >= i2) {
                int i7 = i5 - i4;
                if (i6 >= i) {
                    i6 -= i3;
                }
                iArr[i7] = i6;
            } else {
                i4++;
            }
        }
        CircularShuffleOrder circularShuffleOrder = new CircularShuffleOrder(this.parent, iArr, new RandomSource(this.randomGenerator.nextLong()));
        this.parent.invoke(circularShuffleOrder);
        return circularShuffleOrder;
    }

    public final int getNextIndex(int i) {
        // Returns -1 at the last position instead of wrapping.
        int i2 = this.inverseIndices[i] + 1;
        int[] iArr = this.indices;
        if (i2 < iArr.length) {
            return iArr[i2];
        }
        return -1;
    }

    public final ShuffleOrder cloneAndInsert(int i, int i2) {
        // New items go right after the position of item i-1 in the shuffled order, or at the front
        // when i is 0.
        int i3 = i > 0 ? this.inverseIndices[i - 1] + 1 : 0;
        int[] iArr = new int[i2];
        for (int i4 = 0; i4 < i2; i4++) {
            int c = this.randomGenerator.nextInt(i4 + 1);
            iArr[i4] = iArr[c];
            iArr[c] = i4 + i;
        }
        int[] iArr2 = new int[(this.indices.length + i2)];
        int i5 = 0;
        int i6 = 0;
        // Merges old and new: old entries are copied with values at or above i raised by i2, and
        // the whole new block is emitted once the old cursor reaches i3. Example: [2,0,1] with
        // i=1, i2=2 and block [2,1] gives i3=2 and [4,0,2,1,3].
        for (int i7 = 0; i7 < this.indices.length + i2; i7++) {
            if (i5 >= i2 || i6 != i3) {
                int i8 = i6 + 1;
                int i9 = this.indices[i6];
                iArr2[i7] = i9;
                if (i9 >= i) {
                    iArr2[i7] = i9 + i2;
                }
                i6 = i8;
            } else {
                iArr2[i7] = iArr[i5];
                i5++;
            }
        }
        CircularShuffleOrder circularShuffleOrder = new CircularShuffleOrder(this.parent, iArr2, new RandomSource(this.randomGenerator.nextLong()));
        this.parent.invoke(circularShuffleOrder);
        return circularShuffleOrder;
    }

    public final int getLength() {
        return this.indices.length;
    }

    public final int getPreviousIndex(int i) {
        int i2 = this.inverseIndices[i] - 1;
        if (i2 >= 0) {
            return this.indices[i2];
        }
        return -1;
    }

    public final int getFirstIndex() {
        int[] iArr = this.indices;
        if (!(iArr.length == 0)) {
            return iArr[0];
        }
        return -1;
    }

    public final int getLastIndex() {
        int[] iArr = this.indices;
        if (!(iArr.length == 0)) {
            return iArr[iArr.length - 1];
        }
        return -1;
    }

    public final ShuffleOrder cloneAndClear() {
        CircularShuffleOrder circularShuffleOrder = new CircularShuffleOrder(this.parent, 0, 0, new RandomSource(this.randomGenerator.nextLong()));
        this.parent.invoke(circularShuffleOrder);
        return circularShuffleOrder;
    }

    public CircularShuffleOrder(Function1 function1, int i, int i2, RandomSource randomSource) {
        this(function1, createIndices(i, i2, randomSource), randomSource);
    }

    public CircularShuffleOrder(Function1 function1, int i, int i2, long j) {
        this(function1, i, i2, new RandomSource(j));
    }
}
