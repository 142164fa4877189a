// Stands in for media3's ShuffleOrder (androidx.media3.exoplayer.source) under the name the code
// uses. No caller reaches an order through this type yet, so it declares none of its members.
package shuffle;

public interface ShuffleOrder {
}
