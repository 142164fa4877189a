// Stands in for media3's AudioSink; there is no sound device here. Real: it counts the frames of
// the float stereo PCM it is handed and keeps their peak.
package audio;

import java.nio.ByteBuffer;

public final class AudioSink {
    public volatile long frames;
    public volatile float peak;

    /**
     * The buffer's position is left unchanged, where media3's sink consumes the bytes it accepts.
     */
    public void handleBuffer(ByteBuffer buffer) {
        for (int i = buffer.position(); i < buffer.limit(); i += 4) {
            peak = Math.max(peak, Math.abs(buffer.getFloat(i)));
        }
        frames += buffer.remaining() / 8;
    }
}
