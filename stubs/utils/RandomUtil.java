// Stands in for Kotlin's Random(seed) (kotlin.random.RandomKt) and `until` (kotlin.ranges.RangesKt)
// and roundToInt (kotlin.math.MathKt) under the names the code uses; each hands on to the real one.
// numbers.RandomUtil is this under another name.
package utils;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import random.RandomSource;

public class RandomUtil {
    public static int roundToInt(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static RandomSource seededRandom(long seed) {
        return new RandomSource(seed);
    }

    public static IntRange rangeUntil(int from, int until) {
        return RangesKt.until(from, until);
    }
}
