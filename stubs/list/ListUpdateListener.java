// Stands in for AndroidX recyclerview's ListUpdateCallback under the name the code uses.
package list;

public interface ListUpdateListener {
    void onItemRangeInserted(int positionStart, int itemCount);

    void onItemRangeRemoved(int positionStart, int itemCount);

    /**
     * No payload is passed here, unlike ListUpdateCallback.onChanged.
     */
    void onItemRangeChanged(int positionStart, int itemCount);

    void onItemRangeMoved(int fromPosition, int toPosition);
}
