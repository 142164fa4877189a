// Stands in for Kotlin's kotlin.math helpers under the name the code uses: utils.RandomUtil
// under another name (roundToInt hands on to kotlin.math.MathKt).
package numbers;

public final class RandomUtil extends utils.RandomUtil {
}
