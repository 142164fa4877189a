/*
 * Reads video sequence parameter sets bit by bit through BitReader: parseSps follows the
 * H.265/HEVC SPS syntax and parseSpsExtended the H.264/AVC one. Each walks the fields in stream
 * order, reading and discarding the unneeded ones, because a later field can only be found once
 * every earlier one has been consumed. They keep profile, level, bit depths, cropped picture size,
 * pixel aspect ratio and colour information. Both share the PIXEL_ASPECT_RATIOS table and map
 * colour codes through ColorUtil, and the results come back as new SeqParamSet or SpsCompact
 * objects.
 */
package app.media.codec;

import bits.BitReader;

import java.util.Arrays;

import color.ColorUtil;

import app.lyrics.FragmentViewUtils;

public abstract class SpsParser {
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};
    /**
     * Sample aspect ratios indexed by aspect_ratio_idc. An idc from 17 to 254 is only logged and
     * leaves the ratio at 1.0.
     */
    public static final float[] PIXEL_ASPECT_RATIOS = {1.0f, 1.0f, 1.0909091f, 0.90909094f, 1.4545455f, 1.2121212f, 2.1818182f, 1.8181819f, 2.909091f, 2.4242425f, 1.6363636f, 1.3636364f, 1.939394f, 1.6161616f, 1.3333334f, 1.5f, 2.0f};
    public static final Object LOCK = new Object();
    public static int[] scratchValues = new int[10];

    public static SeqParamSet parseSps(byte[] data, int offset, int limit) {
        // Starts two bytes past offset to step over the two-byte NAL unit header; the four skipped
        // bits are the video parameter set id.
        BitReader reader = new BitReader(data, offset + 2, limit);
        reader.skipBits(4);
        int maxSubLayersMinus1 = reader.readBits(3);
        // Temporal id nesting flag, not needed.
        reader.skipBit();
        int profileSpace = reader.readBits(2);
        boolean tierFlag = reader.readBit();
        int profileIdc = reader.readBits(5);
        int compatibilityFlags = 0;
        // Flag j of the stream is stored at bit j, so the first flag read lands in bit 0.
        for (int bit = 0; bit < 32; bit++) {
            if (reader.readBit()) {
                compatibilityFlags |= 1 << bit;
            }
        }
        // Six bytes of constraint and reserved flags, kept raw as values from 0 to 255.
        int[] constraintBytes = new int[6];
        for (int index = 0; index < 6; index++) {
            constraintBytes[index] = reader.readBits(8);
        }
        int levelIdc = reader.readBits(8);
        // Size of the sub-layer profile and level data that gets skipped.
        // A profile is 2 + 1 + 5 + 32 + 4 + 43 + 1 = 88 bits, a level 8.
        int subLayerBits = 0;
        // For each sub-layer a profile-present and a level-present flag are read. The skips below
        // only move the reader, so the position reached does not depend on whether the alignment
        // bits are skipped before or after the sub-layer data. Example: two sub-layers with both
        // flags set give 2 × (88 + 8) = 192 bits plus (8 − 2) × 2 = 12 alignment bits.
        for (int layer = 0; layer < maxSubLayersMinus1; layer++) {
            if (reader.readBit()) {
                subLayerBits += 88;
            }
            if (reader.readBit()) {
                subLayerBits += 8;
            }
        }
        reader.skipBits(subLayerBits);
        if (maxSubLayersMinus1 > 0) {
            reader.skipBits((8 - maxSubLayersMinus1) * 2);
        }
        // The SPS id is read only to move past it.
        reader.readUnsignedExpGolomb();
        int chromaFormatIdc = reader.readUnsignedExpGolomb();
        // 4:4:4 chroma carries a separate colour plane flag that has to be skipped.
        if (chromaFormatIdc == 3) {
            reader.skipBit();
        }
        int width = reader.readUnsignedExpGolomb();
        int height = reader.readUnsignedExpGolomb();
        // Conformance window offsets are in chroma sample units: horizontal steps are 2 for 4:2:0
        // and 4:2:2, vertical steps 2 only for 4:2:0. Example: a 1920×1088 4:2:0 picture with a
        // bottom offset of 4 yields 1088 − 4 × 2 = 1080.
        if (reader.readBit()) {
            int cropLeft = reader.readUnsignedExpGolomb();
            int cropRight = reader.readUnsignedExpGolomb();
            int cropTop = reader.readUnsignedExpGolomb();
            int cropBottom = reader.readUnsignedExpGolomb();
            int cropUnitX = (chromaFormatIdc == 1 || chromaFormatIdc == 2) ? 2 : 1;
            width -= (cropLeft + cropRight) * cropUnitX;
            height -= (cropTop + cropBottom) * (chromaFormatIdc == 1 ? 2 : 1);
        }
        // Bit depths stay as minus-8 values, so 10-bit samples give 2.
        int bitDepthLumaMinus8 = reader.readUnsignedExpGolomb();
        int bitDepthChromaMinus8 = reader.readUnsignedExpGolomb();
        // Kept because each long-term reference entry below is this value plus 4 bits long.
        int log2MaxPicOrderCntLsbMinus4 = reader.readUnsignedExpGolomb();
        // With the ordering-info flag set, every sub-layer from 0 to maxSubLayersMinus1 carries
        // three values; otherwise only the last one does.
        for (int layer = reader.readBit() ? 0 : maxSubLayersMinus1; layer <= maxSubLayersMinus1; layer++) {
            reader.readUnsignedExpGolomb();
            reader.readUnsignedExpGolomb();
            reader.readUnsignedExpGolomb();
        }
        // Six coding and transform block size fields, not needed.
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        // The second flag is read only when the first is set, which matches the syntax; the loops
        // only walk the scaling list data to get past it.
        if (reader.readBit() && reader.readBit()) {
            for (int sizeId = 0; sizeId < 4; sizeId++) {
                int matrixId = 0;
                while (matrixId < 6) {
                    if (!reader.readBit()) {
                        reader.readUnsignedExpGolomb();
                    } else {
                        // Coefficient counts: size 0 gives 1 << 4 = 16, size 1 gives 1 << 6 = 64,
                        // and larger sizes are capped at 64. Sizes 2 and 3 also carry a DC
                        // coefficient first.
                        int min = Math.min(64, 1 << ((sizeId << 1) + 4));
                        if (sizeId > 1) {
                            reader.readSignedExpGolomb();
                        }
                        for (int coefficient = 0; coefficient < min; coefficient++) {
                            reader.readSignedExpGolomb();
                        }
                    }
                    // Size 3 only has matrices 0 and 3, hence the step of 3.
                    matrixId += sizeId == 3 ? 3 : 1;
                }
            }
        }
        // Two single-bit flags: asymmetric motion partitions and sample adaptive offset.
        reader.skipBits(2);
        // PCM info: two 4-bit sample depths, two size fields and a loop filter flag.
        if (reader.readBit()) {
            reader.skipBits(8);
            reader.readUnsignedExpGolomb();
            reader.readUnsignedExpGolomb();
            reader.skipBit();
        }
        // num_short_term_ref_pic_sets lies in the range 0 to 64.
        int numShortTermRefPicSets = Math.min(reader.readUnsignedExpGolomb(), 64);
        int[] negativeDeltas = new int[0];
        int[] positiveDeltas = new int[0];
        // The -1 values are never used: set 0 can't be predicted, so it always takes the explicit
        // branch, which sets both counts.
        int numNegative = -1;
        int numPositive = -1;
        for (int setIndex = 0; setIndex < numShortTermRefPicSets; setIndex++) {
            if (setIndex != 0 && reader.readBit()) {
                // The set is predicted from the previous one.
                int previousCount = numNegative + numPositive;
                // The sign bit picks the direction and the magnitude is coded minus one, so a sign
                // of 1 with a coded 0 gives −1.
                int deltaRps = (1 - ((reader.readBit() ? 1 : 0) * 2)) * (reader.readUnsignedExpGolomb() + 1);
                int flagCount = previousCount + 1;
                boolean[] usedFlags = new boolean[flagCount];
                // There is one flag for each picture of the previous set plus one for the
                // reference picture itself. A picture is kept when its first bit is set; otherwise
                // a second bit decides.
                for (int j = 0; j <= previousCount; j++) {
                    if (!reader.readBit()) {
                        usedFlags[j] = reader.readBit();
                    } else {
                        usedFlags[j] = true;
                    }
                }
                int[] negativeBuffer = new int[flagCount];
                int[] positiveBuffer = new int[flagCount];
                int negativeCount = 0;
                // Each previous delta is shifted by deltaRps and sorted by sign into the new set,
                // with negatives gathered nearest first. Example: previous negatives {−1, −2}, no
                // positives, deltaRps −1 and all flags set give negatives {−1, −2, −3} and no
                // positives.
                for (int j = numPositive - 1; j >= 0; j--) {
                    int delta = positiveDeltas[j] + deltaRps;
                    // The flags of positive entries follow those of the negatives in usedFlags,
                    // hence the numNegative offset.
                    if (delta < 0 && usedFlags[numNegative + j]) {
                        negativeBuffer[negativeCount] = delta;
                        negativeCount++;
                    }
                }
                if (deltaRps < 0 && usedFlags[previousCount]) {
                    negativeBuffer[negativeCount] = deltaRps;
                    negativeCount++;
                }
                for (int j = 0; j < numNegative; j++) {
                    int delta = negativeDeltas[j] + deltaRps;
                    if (delta < 0 && usedFlags[j]) {
                        negativeBuffer[negativeCount] = delta;
                        negativeCount++;
                    }
                }
                // Held apart from negativeDeltas until the end because the positive pass below
                // still reads the previous negatives.
                int[] newNegativeDeltas = Arrays.copyOf(negativeBuffer, negativeCount);
                int positiveCount = 0;
                for (int j = numNegative - 1; j >= 0; j--) {
                    int delta = negativeDeltas[j] + deltaRps;
                    if (delta > 0 && usedFlags[j]) {
                        positiveBuffer[positiveCount] = delta;
                        positiveCount++;
                    }
                }
                if (deltaRps > 0 && usedFlags[previousCount]) {
                    positiveBuffer[positiveCount] = deltaRps;
                    positiveCount++;
                }
                for (int j = 0; j < numPositive; j++) {
                    int delta = positiveDeltas[j] + deltaRps;
                    if (delta > 0 && usedFlags[numNegative + j]) {
                        positiveBuffer[positiveCount] = delta;
                        positiveCount++;
                    }
                }
                positiveDeltas = Arrays.copyOf(positiveBuffer, positiveCount);
                numPositive = positiveCount;
                numNegative = negativeCount;
                negativeDeltas = newNegativeDeltas;
            } else {
                // Picture counts are limited by the decoded picture buffer size of 16.
                numNegative = Math.max(0, Math.min(reader.readUnsignedExpGolomb(), 16));
                int positive = Math.max(0, Math.min(reader.readUnsignedExpGolomb(), 16));
                negativeDeltas = new int[numNegative];
                for (int j = 0; j < numNegative; j++) {
                    // Deltas accumulate: each entry is the previous one minus (coded value + 1),
                    // so coded values 0 and 1 give −1 and −3. The skipped bit is the
                    // used-by-current-picture flag.
                    negativeDeltas[j] = (j > 0 ? negativeDeltas[j - 1] : 0) - (reader.readUnsignedExpGolomb() + 1);
                    reader.skipBit();
                }
                positiveDeltas = new int[positive];
                for (int j = 0; j < positive; j++) {
                    // Positives accumulate the same way upward, so coded values 0 and 1 give 1 and
                    // 3.
                    positiveDeltas[j] = (j > 0 ? positiveDeltas[j - 1] : 0) + reader.readUnsignedExpGolomb() + 1;
                    reader.skipBit();
                }
                numPositive = positive;
            }
        }
        if (reader.readBit()) {
            // Each long-term entry is a POC LSB of log2MaxPicOrderCntLsbMinus4 + 4 bits plus a
            // one-bit used flag, so with the value 4 every entry takes 9 bits; the count is capped
            // at 32.
            int numLongTermRefPics = Math.min(reader.readUnsignedExpGolomb(), 32);
            for (int j = 0; j < numLongTermRefPics; j++) {
                reader.skipBits(log2MaxPicOrderCntLsbMinus4 + 5);
            }
        }
        // Temporal motion vector prediction and strong intra smoothing flags.
        reader.skipBits(2);
        boolean vuiPresent = reader.readBit();
        int colorSpace = -1;
        // colorRange stays 2 when video signal info is present without the full-range bit, becomes
        // 1 with it, and becomes -1 when there is no such info.
        int colorRange = 2;
        int colorTransfer;
        float f = 1.0f;
        if (vuiPresent) {
            boolean aspectRatioPresent = reader.readBit();
            float f2 = 1.0f;
            if (aspectRatioPresent) {
                int aspectRatioIdc = reader.readBits(8);
                // 255 means an explicit 16-bit width and height follow; if either is zero the
                // ratio stays 1.0.
                if (aspectRatioIdc == 255) {
                    int sarWidth = reader.readBits(16);
                    int sarHeight = reader.readBits(16);
                    if (sarWidth != 0 && sarHeight != 0) {
                        f2 = (float) sarWidth / sarHeight;
                    }
                    f = f2;
                } else if (aspectRatioIdc < PIXEL_ASPECT_RATIOS.length) {
                    f = PIXEL_ASPECT_RATIOS[aspectRatioIdc];
                } else {
                    FragmentViewUtils.logWithPrefix(aspectRatioIdc, "Unexpected aspect_ratio_idc value: ", "NalUnitUtil");
                }
            } else {
                f = 1.0f;
            }
            // Overscan info: a present flag followed by one bit.
            if (reader.readBit()) {
                reader.skipBit();
            }
            // Video signal type: a 3-bit video format and the full-range bit, then optionally
            // colour primaries, transfer characteristics and an 8-bit matrix coefficient code that
            // is skipped.
            if (reader.readBit()) {
                reader.skipBits(3);
                if (reader.readBit()) {
                    colorRange = 1;
                }
                if (reader.readBit()) {
                    int colorPrimaries = reader.readBits(8);
                    int transferCharacteristics = reader.readBits(8);
                    reader.skipBits(8);
                    colorSpace = ColorUtil.toColorSpace(colorPrimaries);
                    colorTransfer = ColorUtil.toColorTransfer(transferCharacteristics);
                } else {
                    colorTransfer = -1;
                }
            } else {
                colorRange = -1;
                colorTransfer = -1;
            }
            // Chroma sample location info, two values that are only skipped.
            if (reader.readBit()) {
                reader.readUnsignedExpGolomb();
                reader.readUnsignedExpGolomb();
            }
            // The neutral chroma flag is skipped. The next bit marks field-coded pictures, where
            // each picture is one field and the frame is twice as tall.
            reader.skipBit();
            if (reader.readBit()) {
                height *= 2;
            }
        } else {
            colorRange = -1;
            colorTransfer = -1;
        }
        return new SeqParamSet(profileSpace, tierFlag, profileIdc, compatibilityFlags, bitDepthLumaMinus8, bitDepthChromaMinus8, constraintBytes, levelIdc, width, height, f, colorSpace, colorRange, colorTransfer);
    }

    public static SpsCompact parseSpsExtended(byte[] data, int offset, int limit) {
        // The one-byte NAL header is skipped; profile, constraint flags and level are each a full
        // byte.
        BitReader reader = new BitReader(data, offset + 1, limit);
        int profileIdc = reader.readBits(8);
        int constraintFlags = reader.readBits(8);
        int levelIdc = reader.readBits(8);
        // The SPS id is discarded.
        reader.readUnsignedExpGolomb();
        int chromaFormatIdc;
        int bitDepthLumaMinus8;
        int bitDepthChromaMinus8;
        // Only these profiles code chroma format, bit depths and scaling matrices; all others are
        // taken as 4:2:0 with 8-bit samples.
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244 || profileIdc == 44 || profileIdc == 83 || profileIdc == 86 || profileIdc == 118 || profileIdc == 128 || profileIdc == 138) {
            chromaFormatIdc = reader.readUnsignedExpGolomb();
            if (chromaFormatIdc == 3) {
                reader.readBit();
            }
            bitDepthLumaMinus8 = reader.readUnsignedExpGolomb();
            bitDepthChromaMinus8 = reader.readUnsignedExpGolomb();
            // Transform bypass flag, not needed.
            reader.skipBit();
            if (reader.readBit()) {
                // There are eight scaling lists, or twelve for 4:4:4. The first six are 4×4 with
                // 16 entries and the rest 8×8 with 64.
                int listCount = chromaFormatIdc != 3 ? 8 : 12;
                for (int list = 0; list < listCount; list++) {
                    if (reader.readBit()) {
                        int size = list < 6 ? 16 : 64;
                        int nextScale = 8;
                        int lastScale = 8;
                        int j = 0;
                        while (j < size) {
                            if (nextScale != 0) {
                                // Adding 256 before the modulo keeps the result in 0..255 for
                                // negative deltas. Once nextScale reaches 0, no further deltas are
                                // read for that list. Example: lastScale 8 and a delta of −8 give
                                // 0, ending the reads.
                                nextScale = ((reader.readSignedExpGolomb() + lastScale) + 256) % 256;
                            }
                            if (nextScale != 0) {
                                lastScale = nextScale;
                            }
                            j++;
                        }
                    }
                }
            }
        } else {
            chromaFormatIdc = 1;
            bitDepthLumaMinus8 = 0;
            bitDepthChromaMinus8 = 0;
        }
        // Frame number length, not needed.
        reader.readUnsignedExpGolomb();
        int picOrderCntType = reader.readUnsignedExpGolomb();
        // POC type 0 has one length field. Type 1 has a flag, two signed offsets and a cycle of
        // per-frame offsets capped at 255 entries. Any other type reads nothing here.
        if (picOrderCntType == 0) {
            reader.readUnsignedExpGolomb();
        } else if (picOrderCntType == 1) {
            reader.readBit();
            reader.readSignedExpGolomb();
            reader.readSignedExpGolomb();
            long cycleLength = Math.min(reader.readUnsignedExpGolomb(), 255);
            for (int j = 0; j < cycleLength; j++) {
                reader.readUnsignedExpGolomb();
            }
        }
        // Reference frame count and the frame number gaps flag.
        reader.readUnsignedExpGolomb();
        reader.skipBit();
        int widthInMbs = reader.readUnsignedExpGolomb() + 1;
        int heightInMapUnits = reader.readUnsignedExpGolomb() + 1;
        boolean frameMbsOnly = reader.readBit();
        // Without frame_mbs_only the height is coded in field pairs, so the factor of 2 doubles
        // it. The factor is also reused as the vertical crop unit.
        int frameHeightFactor = 2 - (frameMbsOnly ? 1 : 0);
        int heightInMbs = heightInMapUnits * frameHeightFactor;
        // The adaptive frame/field flag is present only when frames can hold fields.
        if (!frameMbsOnly) {
            reader.skipBit();
        }
        // Direct 8×8 inference flag.
        reader.skipBit();
        int width = widthInMbs * 16;
        int height = 16 * heightInMbs;
        // The horizontal crop unit is 1 for monochrome or 4:4:4 and 2 otherwise; the vertical unit
        // is the frame height factor, doubled for 4:2:0. Example: 120 × 68 macroblocks, frame-only
        // at 4:2:0, give 1920 × 1088, and a bottom crop of 4 removes 4 × 2 = 8 rows, leaving 1080.
        if (reader.readBit()) {
            int cropLeft = reader.readUnsignedExpGolomb();
            int cropRight = reader.readUnsignedExpGolomb();
            int cropTop = reader.readUnsignedExpGolomb();
            int cropBottom = reader.readUnsignedExpGolomb();
            int cropUnitX;
            if (chromaFormatIdc == 0) {
                cropUnitX = 1;
            } else {
                cropUnitX = chromaFormatIdc == 3 ? 1 : 2;
                frameHeightFactor *= chromaFormatIdc == 1 ? 2 : 1;
            }
            width -= (cropLeft + cropRight) * cropUnitX;
            height -= (cropTop + cropBottom) * frameHeightFactor;
        }
        float f = 1.0f;
        int colorSpace = -1;
        int colorRange;
        int colorTransfer;
        // Aspect ratio and colour are read as in parseSps, except that colorRange comes straight
        // from the full-range bit; reading stops after the colour fields.
        if (reader.readBit()) {
            boolean aspectRatioPresent = reader.readBit();
            f = 1.0f;
            if (aspectRatioPresent) {
                int aspectRatioIdc = reader.readBits(8);
                if (aspectRatioIdc == 255) {
                    int sarWidth = reader.readBits(16);
                    int sarHeight = reader.readBits(16);
                    f = (sarWidth == 0 || sarHeight == 0) ? 1.0f : (float) sarWidth / sarHeight;
                } else if (aspectRatioIdc < PIXEL_ASPECT_RATIOS.length) {
                    f = PIXEL_ASPECT_RATIOS[aspectRatioIdc];
                } else {
                    FragmentViewUtils.logWithPrefix(aspectRatioIdc, "Unexpected aspect_ratio_idc value: ", "NalUnitUtil");
                }
            }
            if (reader.readBit()) {
                reader.skipBit();
            }
            if (reader.readBit()) {
                reader.skipBits(3);
                colorRange = reader.readBit() ? 1 : 2;
                if (reader.readBit()) {
                    int colorPrimaries = reader.readBits(8);
                    int transferCharacteristics = reader.readBits(8);
                    reader.skipBits(8);
                    colorSpace = ColorUtil.toColorSpace(colorPrimaries);
                    colorTransfer = ColorUtil.toColorTransfer(transferCharacteristics);
                } else {
                    colorTransfer = -1;
                }
            } else {
                colorRange = -1;
                colorTransfer = -1;
            }
        } else {
            colorRange = -1;
            colorTransfer = -1;
        }
        return new SpsCompact(profileIdc, constraintFlags, levelIdc, width, height, f, bitDepthLumaMinus8, bitDepthChromaMinus8, colorSpace, colorRange, colorTransfer);
    }
}
