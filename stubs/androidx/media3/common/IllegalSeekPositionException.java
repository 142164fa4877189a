// Stands in for media3's IllegalSeekPositionException: a start index outside the new items.
package androidx.media3.common;

public final class IllegalSeekPositionException extends IllegalStateException {
}
