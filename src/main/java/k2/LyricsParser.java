package k2;

import com.google.common.base.Preconditions;

/**
 * Static helpers the app's files share; the index checks hand on to Guava's Preconditions.
 */
public abstract class LyricsParser {
    public static int checkIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    public static void checkRange(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }
}
