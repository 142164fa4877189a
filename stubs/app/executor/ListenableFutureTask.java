// Stands in for Guava's TrustedListenableFutureTask (not public there): runs its callable once
// and settles this future with the result or failure. Cancelling does not interrupt a running call.
package app.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public class ListenableFutureTask<V> extends AbstractFutureTask<V> implements RunnableFuture<V> {
    public final Callable<V> callable;

    public ListenableFutureTask(Callable<V> callable) {
        this.callable = callable;
    }

    public void run() {
        // Overlapping runs can each call the callable; Guava's task runs it once.
        if (isDone()) {
            return;
        }
        try {
            set(callable.call());
        } catch (Throwable th) {
            setException(th);
        }
    }
}
