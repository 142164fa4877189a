package numeric;

/** Utility functions for doubles. */
public abstract class DoubleUtils {
    public static final int ZERO = 0;

    /** Returns whether the value is finite and has no fractional part. */
    public static boolean isExactlyRepresentable(double value) {
        // Math.getExponent gives 1024 for NaN and infinities and -1023 for zero and sub-normals,
        // so anything above the bias is not finite.
        int exponent = Math.getExponent(value);
        if (exponent > EXPONENT_BIAS) {
            return false;
        }
        // Matches both 0.0 and -0.0.
        if (value == ZERO) {
            return true;
        }
        if (!(Math.getExponent(value) <= EXPONENT_BIAS)) {
            throw new IllegalArgumentException("not a normal value");
        }
        // Position of the lowest set fraction bit. The value is whole when it is at most the
        // exponent. Example: 3.0 is 1.1b times 2^1, so 1 <= 1 is true. For 0.5, 0 <= -1 is false.
        int leastSignificantFraction = MANTISSA_BITS
                - Long.numberOfTrailingZeros(getSignificand(value));
        return leastSignificantFraction <= Math.getExponent(value);
    }

    private static long getSignificand(double value) {
        long bits = Double.doubleToRawLongBits(value);
        // Keeps only the 52 fraction bits, dropping the sign and the exponent.
        bits &= (1L << MANTISSA_BITS) - 1;
        int exponent = Math.getExponent(value);
        if (exponent == -EXPONENT_BIAS) {
            // E = Emin for sub-normals, significand has a leading zero
            return bits << 1;
        }
        // E is the exponent, significand has a leading one
        return (1L << MANTISSA_BITS) | bits;
    }

    private static final int MANTISSA_BITS = 52;

    private static final int EXPONENT_BIAS = 1023;

    static {
        Math.log(2.0);
    }
}
