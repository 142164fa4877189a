// Stands in for Kotlin's kotlin.random.Random under the name the code uses (it is that class, as
// random.RandomSequence): h is Random.Default and e() its nextLong().
package T2;

import kotlin.random.Random;

public abstract class e_2 extends random.RandomSequence {
    public static final e_2 h = new e_2() {
        @Override
        public int nextBits(int bitCount) {
            return Random.Default.nextBits(bitCount);
        }
    };

    public long e() {
        return nextLong();
    }
}
