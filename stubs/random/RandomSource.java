// Stands in for the generator Kotlin's Random(seed) makes (internal there): every value comes from
// the real one; it keeps its seed, which the saved shuffle state reads back.
package random;

import kotlin.random.Random;
import kotlin.random.RandomKt;

public final class RandomSource extends RandomSequence {
    private final Random random;
    private final long seed;

    public RandomSource(long seed) {
        this.random = RandomKt.Random(seed);
        this.seed = seed;
    }

    public long getSeed() {
        return this.seed;
    }

    @Override
    public int nextBits(int bitCount) {
        return this.random.nextBits(bitCount);
    }
}
