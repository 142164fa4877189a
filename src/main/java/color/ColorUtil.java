/*
 * Two lookups turn the colour codes that a video stream carries into MediaFormat's constants. Any
 * code they do not map gives -1, which is not one of those constants and must be checked before
 * use.
 */
package color;

import android.media.MediaFormat;

/** Maps ISO/IEC 23091-2 colour codes, as video parameter sets carry them, to MediaFormat's. */
public final class ColorUtil {
    /** Colour primaries to a COLOR_STANDARD_* value, or -1 when unknown. */
    public static int toColorSpace(int isoColorPrimaries) {
        switch (isoColorPrimaries) {
            case 1:
                return MediaFormat.COLOR_STANDARD_BT709;
            case 5:
                return MediaFormat.COLOR_STANDARD_BT601_PAL;
            // Codes 4, 6 and 7 share one standard, so the original code cannot be recovered from
            // the result.
            case 4:
            case 6:
            case 7:
                return MediaFormat.COLOR_STANDARD_BT601_NTSC;
            case 9:
                return MediaFormat.COLOR_STANDARD_BT2020;
            default:
                return -1;
        }
    }

    /** Transfer characteristics to a COLOR_TRANSFER_* value, or -1 when unknown. */
    public static int toColorTransfer(int isoTransferCharacteristics) {
        switch (isoTransferCharacteristics) {
            // Four codes collapse into the SDR transfer, so the original code cannot be recovered
            // from the result.
            case 1:
            case 6:
            case 14:
            case 15:
                return MediaFormat.COLOR_TRANSFER_SDR_VIDEO;
            case 8:
                return MediaFormat.COLOR_TRANSFER_LINEAR;
            case 16:
                return MediaFormat.COLOR_TRANSFER_ST2084;
            case 18:
                return MediaFormat.COLOR_TRANSFER_HLG;
            default:
                return -1;
        }
    }
}
