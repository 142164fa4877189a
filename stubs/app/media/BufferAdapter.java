// Stands in for media3's MediaCodecBufferEnqueuer (how input buffers reach the codec).
package app.media;

public interface BufferAdapter {
}
