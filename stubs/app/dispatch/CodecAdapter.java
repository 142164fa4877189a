// Stands in for media3's SynchronousMediaCodecBufferEnqueuer (kind 4 in LastPlayedManager): the
// codec it queues into. Only held so far; queueing comes with the codec factory's own issue.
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
