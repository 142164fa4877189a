// Stands in for the generator Kotlin's Random(seed) makes (kotlin.random.RandomKt.Random, internal
// there): every value comes from the real one. It stays because the real one can't give its seed
// back, which the saved shuffle state reads ("seed;order").
package random;

import kotlin.random.Random;
import kotlin.random.RandomKt;

public final class RandomSource extends Random {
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
