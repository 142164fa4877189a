// Stands in for media3's DecoderInputBuffer: data, its time and flags; release() clears them for
// reuse. The caller puts the data in (a heap buffer: the synth decoder reads its array).
package app.decoder;

import java.nio.ByteBuffer;

public final class InputBuffer extends DecoderBuffer {
    public final int replacementMode;
    public ByteBuffer data;
    public long timeUs;

    public InputBuffer(int replacementMode) {
        this.replacementMode = replacementMode;
    }

    public void release() {
        flags = 0;
        if (data != null) {
            data.clear();
        }
    }
}
