// Stands in for media3's DefaultTrackSelector.Parameters (only passed on).
package trackselection;

public final class SelectionParams {
}
