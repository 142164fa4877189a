// Stands in for media3 session's SessionPositionInfo: when, and in which item or ad.
package session;

public final class PositionSnapshot {
    public final long eventTimeMs;
    public final int mediaItemIndex;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public PositionSnapshot(long eventTimeMs, int mediaItemIndex, int adGroupIndex, int adIndexInAdGroup) {
        this.eventTimeMs = eventTimeMs;
        this.mediaItemIndex = mediaItemIndex;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }
}
