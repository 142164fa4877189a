/*
 * The one-byte-header counterpart of SeqParamSet: it has no profile space, tier or compatibility
 * flags, only an int of constraint flags. The constructor takes eleven positional values in field
 * order, mostly ints, so swapped arguments compile without error; keep the order matched when
 * editing.
 */
package app.media.codec;

/** What SpsParser.parseSpsExtended reads from a sequence parameter set with the one-byte NAL header. */
public final class SpsCompact {
    public final int profileIdc;
    public final int constraintFlags;
    public final int levelIdc;
    public final int width;
    public final int height;
    public final float pixelAspectRatio;
    public final int bitDepthLumaMinus8;
    public final int bitDepthChromaMinus8;
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;

    public SpsCompact(int profileIdc, int constraintFlags, int levelIdc, int width, int height, float pixelAspectRatio, int bitDepthLumaMinus8, int bitDepthChromaMinus8, int colorSpace, int colorRange, int colorTransfer) {
        this.profileIdc = profileIdc;
        this.constraintFlags = constraintFlags;
        this.levelIdc = levelIdc;
        this.width = width;
        this.height = height;
        this.pixelAspectRatio = pixelAspectRatio;
        this.bitDepthLumaMinus8 = bitDepthLumaMinus8;
        this.bitDepthChromaMinus8 = bitDepthChromaMinus8;
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
