// Stands in for what media3's player carries beside its queue and that LastPlayedManager saves as
// the player's "media source" (PlayerStateUpdater sets it back before the queue is restored): its
// playback parameters, speed and pitch, 1 for normal playback. engine.MediaSource is this class
// under the name PlayerStateUpdater uses.
package app.playback;

public class MediaSource {
    public final float speed;
    public final float pitch;

    public MediaSource(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
