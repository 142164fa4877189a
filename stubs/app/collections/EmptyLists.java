// Stands in for Kotlin's EmptyList under the name the pages use: INSTANCE is the real one.
package app.collections;

import java.util.List;

public final class EmptyLists {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
