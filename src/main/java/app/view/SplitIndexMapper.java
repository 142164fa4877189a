/*
 * Splits a position at a limit read from the supplier on every call. The part up to the limit goes
 * through first, the part beyond it goes through second, and the two results are added.
 */
package app.view;

import kotlin.jvm.functions.Function0;

public final class SplitIndexMapper implements IndexMapper {
    public final IndexMapper first;
    public final Function0 limit;
    public final IndexMapper second;

    public SplitIndexMapper(Function0 limit, IndexMapper first, IndexMapper second) {
        this.limit = limit;
        this.first = first;
        this.second = second;
    }

    @Override
    public final int map(int position) {
        int limit = ((Number) this.limit.invoke()).intValue();
        int firstPortion = position > limit ? limit : position;
        int firstMapped = this.first.map(firstPortion);
        // Example with limit 3: position 5 gives first.map(3) + second.map(2), while position 2
        // gives first.map(2) + 0.
        int secondPortion = position >= limit ? this.second.map(position - limit) : 0;
        return firstMapped + secondPortion;
    }
}
