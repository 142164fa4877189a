// Stands in for media3's AsynchronousMediaCodecCallback: its lock, shutdown flag, pending flush count
// and stored error; onFlushCompleted is told when the flushes are done.
package codec;

public class AsyncCallback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException pendingException;
    public int flushesCompleted;

    /**
     * Only counts calls; media3 also lowers pendingFlushCount and clears its buffers.
     */
    public void onFlushCompleted() {
        flushesCompleted++;
    }
}
