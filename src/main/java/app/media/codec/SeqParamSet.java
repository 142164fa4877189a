/*
 * An immutable value holder with no logic: the constructor copies fourteen positional arguments
 * straight into final fields. Many adjacent parameters share a type, so a caller that swaps two of
 * them still compiles; keep the argument order matched to the field order when adding or moving a
 * field. constraintBytes keeps the array passed in, so later writes to that array show through.
 */
package app.media.codec;

/** What SpsParser.parseSps reads from a sequence parameter set with the two-byte NAL header. */
public final class SeqParamSet {
    public final int profileSpace;
    public final boolean tierFlag;
    public final int profileIdc;
    public final int compatibilityFlags;
    public final int bitDepthLumaMinus8;
    public final int bitDepthChromaMinus8;
    public final int[] constraintBytes;
    public final int levelIdc;
    public final int width;
    public final int height;
    public final float pixelAspectRatio;
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;

    public SeqParamSet(int profileSpace, boolean tierFlag, int profileIdc, int compatibilityFlags, int bitDepthLumaMinus8, int bitDepthChromaMinus8, int[] constraintBytes, int levelIdc, int width, int height, float pixelAspectRatio, int colorSpace, int colorRange, int colorTransfer) {
        this.profileSpace = profileSpace;
        this.tierFlag = tierFlag;
        this.profileIdc = profileIdc;
        this.compatibilityFlags = compatibilityFlags;
        this.bitDepthLumaMinus8 = bitDepthLumaMinus8;
        this.bitDepthChromaMinus8 = bitDepthChromaMinus8;
        this.constraintBytes = constraintBytes;
        this.levelIdc = levelIdc;
        this.width = width;
        this.height = height;
        this.pixelAspectRatio = pixelAspectRatio;
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
