// Stands in for Kotlin's array functions (kotlin.collections.ArraysKt) under the names the code
// uses; each hands on to the real one.
package collections;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

public final class CollectionsUtil {
    public static int indexOf(int[] array, int element) {
        return ArraysKt.indexOf(array, element);
    }

    public static List<Integer> slice(int[] array, IntRange indices) {
        return ArraysKt.slice(array, indices);
    }
}
