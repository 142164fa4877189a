// Stands in for media3 session's MediaUtils.areSessionPositionInfosInSamePeriodOrAd.
package session;

/**
 * Compares item and ad indexes only.
 */
public final class PositionMatcher {
    public static boolean matches(PositionSnapshot a, PositionSnapshot b) {
        return a.mediaItemIndex == b.mediaItemIndex && a.adGroupIndex == b.adGroupIndex && a.adIndexInAdGroup == b.adIndexInAdGroup;
    }
}
