// Stands in for media3's IllegalSeekPositionException: a start index outside the new items.
package q0;

public final class w_2 extends IllegalStateException {
}
