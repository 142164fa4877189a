// Stands in for Kotlin's kotlin.random.Random under the name the code uses: it is that class.
// DEFAULT_GENERATOR and DEFAULT_FACTORY are Random.Default.
package random;

public abstract class RandomSequence extends kotlin.random.Random {
    public static final RandomGenerator DEFAULT_GENERATOR = new RandomGenerator();
    public static final RandomFactory DEFAULT_FACTORY = DEFAULT_GENERATOR;
}
