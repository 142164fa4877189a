// Stands in for Kotlin's Set plus and minus of one element (kotlin.collections.SetsKt) under the
// names LastPlayedManager uses; both hand on to the real ones and leave the given set unchanged.
package app.collections;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SortSets {
    public static Set add(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static Set remove(Set set, Object element) {
        return SetsKt.minus(set, element);
    }
}
