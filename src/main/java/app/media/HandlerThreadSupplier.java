/*
 * Supplies a new, unstarted HandlerThread on each get call, named by AsyncCodec.threadName from
 * the sequence and a prefix picked by kind: 0 picks the async-adapter prefix, any other kind the
 * queueing prefix.
 */
package app.media;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

public final class HandlerThreadSupplier implements Supplier<Object> {
    public final int kind;
    public final int sequence;

    public HandlerThreadSupplier(int i_seq, int i_kind) {
        this.kind = i_kind;
        this.sequence = i_seq;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new HandlerThread(AsyncCodec.threadName("ExoPlayer:MediaCodecAsyncAdapter:", this.sequence));
            default:
                return new HandlerThread(AsyncCodec.threadName("ExoPlayer:MediaCodecQueueingThread:", this.sequence));
        }
    }
}
