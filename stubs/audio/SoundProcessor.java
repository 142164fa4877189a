// Stands in for media3's AudioProcessor (only arrays of it are built).
package audio;

public interface SoundProcessor {
}
