/*
 * Walks a byte range bit by bit, most significant bit first, keeping a byte index and a bit index
 * within that byte. Every bit that is read or skipped goes through skipBit. When skipBit crosses
 * into a new byte, it steps over that byte if it is an emulation-prevention byte, so callers see
 * only payload bits. The Exp-Golomb readers build on readBit and readBits.
 */
package bits;

/**
 * Reads bits most significant first from a NAL unit's bytes between offset and limit, skipping
 * emulation-prevention bytes (the 0x03 of a 0x00 0x00 0x03 sequence).
 */
public final class BitReader {
    private final byte[] data;
    private final int start;
    private final int limit;
    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data, int offset, int limit) {
        this.data = data;
        this.start = offset;
        this.limit = limit;
        this.byteOffset = offset;
    }

    public boolean readBit() {
        if (byteOffset >= limit) {
            // Reading at or past limit throws instead of reading beyond the unit.
            throw new IllegalStateException("Read past the end of the NAL unit");
        }
        boolean bit = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        skipBit();
        return bit;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            // Bits shift in from the right, so the first bit read ends up highest; for example,
            // bits 1, 0, 1 give 5.
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public void skipBit() {
        if (++bitOffset == 8) {
            bitOffset = 0;
            byteOffset++;
            // The check runs only on entering a new byte, so a skipped byte is passed over before
            // any of its bits are read.
            if (isEmulationPrevention(byteOffset)) {
                byteOffset++;
            }
        }
    }

    public void skipBits(int count) {
        for (int i = 0; i < count; i++) {
            skipBit();
        }
    }

    /** ue(v): n leading zeros, a one, then n bits; the value is 2^n - 1 plus those bits. */
    public int readUnsignedExpGolomb() {
        int leadingZeros = 0;
        // For example, 00111 has two zeros, then its last two bits are 3, so the result is 3 + 3 =
        // 6; a lone 1 gives 0.
        while (!readBit()) {
            leadingZeros++;
        }
        return (1 << leadingZeros) - 1 + readBits(leadingZeros);
    }

    /** se(v): ue(v) codes 1, 2, 3, 4 ... map to 1, -1, 2, -2 ... */
    public int readSignedExpGolomb() {
        int code = readUnsignedExpGolomb();
        // Code 0 gives 0, code 3 gives 2 and code 4 gives -2.
        return (code % 2 == 0 ? -1 : 1) * ((code + 1) / 2);
    }

    private boolean isEmulationPrevention(int index) {
        // index - 2 >= start keeps both preceding bytes inside the range, so a 3 in the range's
        // first two bytes is always read as data.
        return index < limit && index - 2 >= start && data[index] == 3 && data[index - 1] == 0 && data[index - 2] == 0;
    }
}
