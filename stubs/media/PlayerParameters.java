// Stands in for media3's PlaybackParameters.
package media;

public final class PlayerParameters {
    /**
     * Only speed is held here, while media3's PlaybackParameters also carries pitch.
     */
    public final float speed;

    public PlayerParameters(float speed) {
        this.speed = speed;
    }
}
