// Stands in for AndroidX concurrent-futures' CallbackToFutureAdapter.SafeFuture under the name the
// code uses: a ListenableFuture whose value its delegate holds; cancelling it also cancels the
// completer's cancellation future, which runs that future's listeners.
package futures;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class CompleterFuture extends ForwardingListenableFuture<Object> {
    public final Completer completer;
    public final BaseFuture delegate = new BaseFuture();

    public CompleterFuture(Completer completer) {
        this.completer = completer;
    }

    @Override
    protected ListenableFuture<Object> delegate() {
        return this.delegate;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        if (cancelled && this.completer.cancellationFuture != null) {
            // Cancelling here only completes the cancellation future, while AndroidX's completer
            // also drops its tag and future at that point.
            this.completer.cancellationFuture.set(null);
        }
        return cancelled;
    }
}
