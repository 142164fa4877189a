// Stands in for media3's AsynchronousMediaCodecAdapter: the codec, its callback thread and its
// buffer enqueuer. Only held, released and named so far; starting and running it comes with the
// codec factory's own issue.
package app.media;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.os.HandlerThread;
import android.view.Surface;

public final class AsyncCodec {
    public final MediaCodec codec;
    public final HandlerThread thread;
    public final BufferAdapter buffers;

    public AsyncCodec(MediaCodec codec, HandlerThread thread, BufferAdapter buffers) {
        this.codec = codec;
        this.thread = thread;
        this.buffers = buffers;
    }

    public static void start(AsyncCodec codec, Surface surface, MediaCrypto crypto, int flags) {
    }

    public void release() {
        this.codec.release();
    }

    public static String threadName(String prefix, int sequence) {
        return prefix + sequence;
    }
}
