package app.ui2;

/**
 * Represents an object that provides the sort rank of this item
 */
public interface SortKeyProvider {
    /**
     * The item is passed as Object; callers compare the returned ranks.
     */
    public abstract int getRank(Object obj);
}
