// Stands in for the pair LastPlayedProvider's toast mode returns: a value (none there) and the
// action that goes with it. Only held so far.
package core;

public final class LoadResult {
    public final Object value;
    public final Object action;

    public LoadResult(Object value, Object action) {
        this.value = value;
        this.action = action;
    }
}
