/*
 * Each compare calls keyOf on both items, so keys are recomputed on every comparison rather than
 * cached.
 */
package app.compare;

import kotlin.jvm.functions.Function1;

import java.util.Comparator;

/**
 * Orders items by the key keyOf gives each, the keys compared by keyComparator (the other way round
 * when inverted); items with equal keys go to fallback, or stay equal without one.
 */
public final class KeyedComparator implements Comparator {
    public final Comparator keyComparator;
    public final Comparator fallback;
    public final boolean inverted;
    public final Function1 keyOf;

    public KeyedComparator(Comparator keyComparator, Comparator fallback, boolean inverted, Function1 keyOf) {
        this.keyComparator = keyComparator;
        this.fallback = fallback;
        this.inverted = inverted;
        this.keyOf = keyOf;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Object key = this.keyOf.invoke(obj);
        Object key2 = this.keyOf.invoke(obj2);
        // Inverting swaps the keys rather than negating the result; for example, keys 3 and 5
        // under natural order compare as 5 against 3, giving a positive result.
        int result = this.inverted ? this.keyComparator.compare(key2, key) : this.keyComparator.compare(key, key2);
        if (result == 0 && this.fallback != null) {
            // The fallback gets the original items and is never inverted, so ties break in the
            // fallback's own direction.
            return this.fallback.compare(obj, obj2);
        }
        return result;
    }
}
