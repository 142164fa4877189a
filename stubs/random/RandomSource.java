// Stands in for the generator Kotlin's Random(seed) makes (internal there): every value comes from
// the real one.
package random;

import kotlin.random.Random;
import kotlin.random.RandomKt;

public final class RandomSource extends RandomSequence {
    private final Random random;

    public RandomSource(long seed) {
        this.random = RandomKt.Random(seed);
    }

    @Override
    public int nextBits(int bitCount) {
        return this.random.nextBits(bitCount);
    }
}
