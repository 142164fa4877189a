// Stands in for Guava's ImmutableMap; only its empty instance is read.
package collect;

public final class SimpleMap {
    public static final SimpleMap EMPTY = new SimpleMap();
}
