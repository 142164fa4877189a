/*
 * Builds H.264 and H.265 sequence parameter sets bit by bit and checks what SpsParser reads from
 * them: profile, level, cropped size, pixel aspect ratio and colour fields. Bits writes
 * fixed-width and Exp-Golomb fields, and nal() wraps them into a unit with header bytes and
 * escapes. Each test passes the bytes, with start and end offsets, to a parse method.
 */
package app.media.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SpsParserTest {
    /** Writes fields bit by bit; nal() adds the header, RBSP trailing bits and emulation prevention. */
    private static final class Bits {
        /**
         * Holds one '0' or '1' character per bit, in the order written.
         */
        final StringBuilder bits = new StringBuilder();

        Bits u(long value, int count) {
            // Writes the lowest count bits of value, most significant first; u(5, 3) writes 101.
            for (int i = count - 1; i >= 0; i--) {
                bits.append((value >>> i) & 1);
            }
            return this;
        }

        Bits ue(int value) {
            // Exp-Golomb coding writes length leading zeros, then value + 1 in length + 1 bits;
            // for ue(4), value + 1 = 5 and length is 2, so it writes 00101.
            int length = 31 - Integer.numberOfLeadingZeros(value + 1);
            return u(0, length).u(value + 1, length + 1);
        }

        Bits se(int value) {
            // Positive v maps to 2v - 1 and the rest to -2v, so se(-8) writes ue(16).
            return ue(value > 0 ? 2 * value - 1 : -2 * value);
        }

        byte[] nal(int... header) {
            // A stop bit and zero padding to a whole byte end the payload.
            u(1, 1);
            while (bits.length() % 8 != 0) {
                bits.append(0);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Header bytes are written as they are and do not count toward the zero run.
            for (int b : header) {
                out.write(b);
            }
            int zeros = 0;
            for (int i = 0; i < bits.length(); i += 8) {
                int b = Integer.parseInt(bits.substring(i, i + 8), 2);
                // After two zero bytes, a byte of 3 or less gets an extra 3 written before it, and
                // the zero run restarts from that inserted byte.
                if (zeros >= 2 && b <= 3) {
                    out.write(3);
                    zeros = 0;
                }
                out.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return out.toByteArray();
        }
    }

    @Test
    public void parseSpsReadsCroppedSizeAspectColourAndFieldSequence() {
        Bits b = new Bits().u(0, 4).u(1, 3).u(1, 1).u(0, 2).u(0, 1).u(1, 5)
                .u(0, 32).u(0x90, 8).u(0, 40).u(93, 8)
                // One sub-layer with profile and level, 14 reserved bits, then 88 + 8 bits.
                .u(0b11, 2).u(0, 14).u(0, 96)
                .ue(0).ue(1).ue(1920).ue(1088).u(1, 1).ue(0).ue(0).ue(0).ue(4)
                .ue(2).ue(2).ue(4).u(0, 1).ue(0).ue(0).ue(0)
                .ue(0).ue(0).ue(0).ue(0).ue(0).ue(0).u(0, 1).u(0, 2).u(0, 1)
                // Two short-term sets, the second predicted from the first; one long-term entry.
                .ue(2).ue(1).ue(0).ue(0).u(1, 1).u(1, 1).u(1, 1).ue(0).u(1, 1).u(0, 1).u(1, 1)
                .u(1, 1).ue(1).u(0, 9).u(0, 2)
                // VUI: sar 4:3, full range, BT.2020 with PQ, field_seq_flag.
                .u(1, 1).u(1, 1).u(255, 8).u(4, 16).u(3, 16).u(0, 1)
                .u(1, 1).u(5, 3).u(1, 1).u(1, 1).u(9, 8).u(16, 8).u(9, 8).u(0, 1).u(0, 1).u(1, 1);
        // The fields produce two zero bytes followed by a small value, so an escape is inserted,
        // as the next assertion checks.
        byte[] nal = b.nal(0x42, 0x01);
        assertTrue(new String(nal, StandardCharsets.ISO_8859_1).contains("\0\0\3"));
        byte[] data = new byte[nal.length + 5];
        // The unit sits at offset 3 with spare bytes after it, so the parser must keep to the
        // given start and end.
        System.arraycopy(nal, 0, data, 3, nal.length);

        SeqParamSet sps = SpsParser.parseSps(data, 3, 3 + nal.length);

        assertEquals(1, sps.profileIdc);
        assertEquals(0x90, sps.constraintBytes[0]);
        assertEquals(93, sps.levelIdc);
        assertEquals(2, sps.bitDepthLumaMinus8);
        assertEquals(1920, sps.width);
        // The coded height of 1088 loses a bottom offset of 4 in 4:2:0 units of two rows, leaving
        // 1080, and field_seq_flag doubles that to 2160.
        assertEquals(2160, sps.height);
        assertEquals(4f / 3, sps.pixelAspectRatio, 1e-6);
        assertEquals(MediaFormat.COLOR_STANDARD_BT2020, sps.colorSpace);
        assertEquals(1, sps.colorRange);
        assertEquals(MediaFormat.COLOR_TRANSFER_ST2084, sps.colorTransfer);
    }

    private static byte[] h264(int profileIdc, int aspectRatioIdc, boolean videoSignal) {
        // Profile, a zero constraint byte and level 40 take eight bits each, followed by the
        // parameter set id.
        Bits b = new Bits().u(profileIdc, 8).u(0, 8).u(40, 8).ue(0);
        if (profileIdc == 100) {
            // 4:2:0, 8 bits; the first scaling list ends at once on a delta of -8.
            b.ue(1).ue(0).ue(0).u(0, 1).u(1, 1).u(1, 1).se(-8).u(0, 7);
        }
        // 120 x 34 map units, interlaced, cropped by 2 at the bottom; then VUI.
        b.ue(0).ue(0).ue(0).ue(1).u(0, 1).ue(119).ue(33).u(0, 1).u(0, 1).u(1, 1)
                .u(1, 1).ue(0).ue(0).ue(0).ue(2).u(1, 1).u(1, 1).u(aspectRatioIdc, 8).u(0, 1);
        if (videoSignal) {
            b.u(1, 1).u(5, 3).u(0, 1).u(1, 1).u(1, 8).u(1, 8).u(1, 8);
        } else {
            b.u(0, 1);
        }
        return b.nal(0x67);
    }

    @Test
    public void parseSpsExtendedReadsFieldCroppingAspectAndColour() {
        byte[] nal = h264(100, 2, true);
        SpsCompact sps = SpsParser.parseSpsExtended(nal, 0, nal.length);

        assertEquals(100, sps.profileIdc);
        assertEquals(40, sps.levelIdc);
        assertEquals(1920, sps.width);
        // The width is 120 macroblocks of 16, giving 1920. Interlacing doubles the 34 map units to
        // 68 macroblocks, or 1088 rows, and the bottom crop of 2 in units of four rows removes 8,
        // giving 1080.
        assertEquals(1080, sps.height);
        // aspect_ratio_idc 2 reads as 12:11.
        assertEquals(12f / 11, sps.pixelAspectRatio, 1e-6);
        assertEquals(MediaFormat.COLOR_STANDARD_BT709, sps.colorSpace);
        // A full-range flag of 0 gives colorRange 2, where the H.265 test's flag of 1 gave 1.
        assertEquals(2, sps.colorRange);
        assertEquals(MediaFormat.COLOR_TRANSFER_SDR_VIDEO, sps.colorTransfer);
    }

    @Test
    public void unknownAspectRatioIsLoggedAndTakenAsSquare() {
        byte[] nal = h264(66, 200, false);
        SpsCompact sps = SpsParser.parseSpsExtended(nal, 0, nal.length);

        assertEquals(1920, sps.width);
        // Profile 66 writes no chroma or scaling-list fields, yet the size comes out the same 1920
        // by 1080.
        assertEquals(1080, sps.height);
        assertEquals(1f, sps.pixelAspectRatio, 0);
        assertEquals(-1, sps.colorSpace);
        assertEquals(-1, sps.colorRange);
        // With no video signal type written, all three colour fields stay -1.
        assertEquals(-1, sps.colorTransfer);
        // An unhandled aspect_ratio_idc such as 200 is logged under NalUnitUtil and gives a ratio
        // of 1.
        assertEquals("Unexpected aspect_ratio_idc value: 200", ShadowLog.getLogsForTag("NalUnitUtil").get(0).msg);
    }
}
