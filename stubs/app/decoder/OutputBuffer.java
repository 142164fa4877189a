// Stands in for media3's SimpleDecoderOutputBuffer: PCM data, its time, flags and the count of
// buffers skipped before it; release() hands it back to its owner (the decoder).
package app.decoder;

import java.nio.ByteBuffer;

public final class OutputBuffer extends DecoderBuffer {
    public final OutputBufferOwner owner;
    public ByteBuffer data;
    public long timeUs;
    public int skippedCount;

    public OutputBuffer(OutputBufferOwner owner) {
        this.owner = owner;
    }

    public void release() {
        owner.releaseOutputBuffer(this);
    }
}
