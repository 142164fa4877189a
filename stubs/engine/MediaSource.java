// Stands in for app.playback.MediaSource (the player's playback parameters) under the name
// PlayerStateUpdater uses: it is that class, so a value of this name passes as the other.
package engine;

public class MediaSource extends app.playback.MediaSource {
    public MediaSource(float speed, float pitch) {
        super(speed, pitch);
    }
}
