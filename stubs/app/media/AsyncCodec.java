// Stands in for media3's AsynchronousMediaCodecAdapter: the codec, its callback thread and its
// buffer enqueuer. start starts the callback thread (and a queueing enqueuer's thread) and keeps the
// configure flags; the codec itself is not configured or run here (the engine decodes nothing).
// release quits the threads and releases the codec.
package app.media;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.os.HandlerThread;
import android.view.Surface;

public final class AsyncCodec {
    public final MediaCodec codec;
    public final HandlerThread thread;
    public final BufferAdapter buffers;
    public int configureFlags = -1;

    public AsyncCodec(MediaCodec codec, HandlerThread thread, BufferAdapter buffers) {
        this.codec = codec;
        this.thread = thread;
        this.buffers = buffers;
    }

    public static void start(AsyncCodec codec, Surface surface, MediaCrypto crypto, int flags) {
        codec.thread.start();
        if (codec.buffers instanceof SyncBufferAdapter) {
            ((SyncBufferAdapter) codec.buffers).thread.start();
        }
        codec.configureFlags = flags;
    }

    public void release() {
        this.thread.quit();
        if (this.buffers instanceof SyncBufferAdapter) {
            ((SyncBufferAdapter) this.buffers).thread.quit();
        }
        this.codec.release();
    }

    public static String threadName(String prefix, int sequence) {
        return prefix + sequence;
    }
}
