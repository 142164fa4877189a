// Stands in for AndroidX's SafeIterableMap as the saved-state registry holds its providers:
// entries in insertion order, and map, the iterators running over them (weakly held, as there).
package app.structures;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class StateMap {
    public final Map entries = new LinkedHashMap();
    public final Map map = new WeakHashMap();
}
