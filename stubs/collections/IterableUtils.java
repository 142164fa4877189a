// Stands in for Kotlin's collection functions (kotlin.collections.CollectionsKt) under the names
// the code uses; each hands on to the real one. app.collections.IterableUtils is this under
// another name.
package collections;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public class IterableUtils {
    public static <T> T firstSegment(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> List<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static int[] toIntArray(Collection<Integer> collection) {
        return CollectionsKt.toIntArray(collection);
    }
}
