// Stands in for Kotlin's kotlin.random.Random under the name the code uses: it is that class.
package random;

public abstract class RandomSequence extends kotlin.random.Random {
}
