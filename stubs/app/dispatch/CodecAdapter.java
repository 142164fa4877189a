// Stands in for media3's SynchronousMediaCodecBufferEnqueuer (kind 4 in LastPlayedManager): the
// codec it queues into (held: the engine decodes nothing here).
package app.dispatch;

import android.media.MediaCodec;

public final class CodecAdapter implements app.media.BufferAdapter {
    public final int kind;
    public final MediaCodec codec;

    public CodecAdapter(int kind, MediaCodec codec) {
        this.kind = kind;
        this.codec = codec;
    }
}
