// Stands in for Kotlin's Random.Default (the companion of kotlin.random.Random) as the factory of
// random sources, under the name BarsLoadingDrawable holds it by; RandomGenerator is the same value.
package random;

public interface RandomFactory {
}
