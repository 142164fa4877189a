// Stands in for Kotlin's kotlin.math facade under the name the code uses: e0 is roundToInt,
// handed on to the real one.
package Q1;

import kotlin.math.MathKt;

public final class c_2 {
    public static int e0(double value) {
        return MathKt.roundToInt(value);
    }
}
