// Stands in for Kotlin's Random.Default as a generator, under the name BarsLoadingDrawable uses: its
// bits come from the real Random.Default.
package random;

public class RandomGenerator extends RandomSequence implements RandomFactory {
    @Override
    public int nextBits(int bitCount) {
        return kotlin.random.Random.Default.nextBits(bitCount);
    }
}
