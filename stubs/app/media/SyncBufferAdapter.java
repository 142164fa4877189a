// Stands in for media3's AsynchronousMediaCodecBufferEnqueuer: the codec and the thread that
// queues its input; AsyncCodec starts and quits the thread with the codec (nothing is queued here).
package app.media;

import android.media.MediaCodec;
import android.os.HandlerThread;

public final class SyncBufferAdapter implements BufferAdapter {
    public final MediaCodec codec;
    public final HandlerThread thread;

    public SyncBufferAdapter(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }
}
