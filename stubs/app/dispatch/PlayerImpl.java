// Stands in for media3's ExoPlayerImpl as the builder makes it (the engine stand-in, ExoPlayerImpl,
// under this name): idleTimeMs is the idle time counted so far, internalPlayer.wakeUp wakes the
// playback thread (no thread here: it counts the wakes). The engine plays through the renderers the
// builder's chain holds.
package app.dispatch;

public class PlayerImpl extends androidx.media3.exoplayer.ExoPlayerImpl {
    public final PlayerBuilder builder;
    public long idleTimeMs;
    public final InternalPlayer internalPlayer = new InternalPlayer();

    public PlayerImpl(PlayerBuilder builder) {
        this.builder = builder;
        this.renderers = (audio.SoundProcessor[]) ((config.ProcessorChain) builder.renderers).source;
    }

    public static final class InternalPlayer {
        public int wakeUps;

        public void wakeUp() {
            wakeUps++;
        }
    }
}
