// Stands in for a Kotlin standard library collections facade under the name the code uses: X is
// lastOrNull, handed on to the real one.
package D2;

import java.util.List;

public final class j {
    public static Object X(List list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }
}
