package k2;

import com.google.common.base.Preconditions;

/**
 * Static helpers the app's files share; the index checks hand on to Guava's Preconditions.
 */
public abstract class LyricsParser {
    /**
     * The factor that scales a srcWidth x srcHeight image to dstWidth x dstHeight: FIT keeps all of
     * it inside, FILL covers the destination (coil's computeSizeMultiplier).
     */
    public static double computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, scaling.ScaleMode scale) {
        return util.DecodeUtilsKt.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, x1.h_2.valueOf(scale.name()));
    }

    public static int checkIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    public static void checkRange(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }
}
