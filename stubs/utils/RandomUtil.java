// Stands in for Kotlin's Random(seed) (kotlin.random.RandomKt) and `until` (kotlin.ranges.RangesKt)
// under the names the code uses; both hand on to the real ones.
package utils;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import random.RandomSource;

public final class RandomUtil {
    public static RandomSource seededRandom(long seed) {
        return new RandomSource(seed);
    }

    public static IntRange rangeUntil(int from, int until) {
        return RangesKt.until(from, until);
    }
}
