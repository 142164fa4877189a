/*
 * Presents a Guava ListenableFuture together with the ScheduledFuture that drives it as one
 * scheduled, listenable future. Result, completion state and listeners come from the listenable
 * delegate, while delay and ordering come from the scheduled one, and cancel touches both in turn.
 */
package app.executor;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import forwarding.AbstractFutureBase;

public final class DelegatingScheduledFuture extends AbstractFutureBase implements ScheduledFuture, ListenableFuture, Future {
    public final ListenableFuture delegate;
    public final ScheduledFuture scheduledDelegate;

    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    public DelegatingScheduledFuture(AbstractFuture abstractFuture, ScheduledFuture scheduledFuture) {
        super(2);
        this.delegate = abstractFuture;
        this.scheduledDelegate = scheduledFuture;
    }

    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    /**
     * Cancels the listenable delegate first, and only if that succeeds cancels the scheduled task
     * with the same interrupt flag; if the delegate had already finished, the scheduled task is
     * left alone and false is returned.
     */
    public final boolean cancel(boolean z) {
        boolean cancelDelegate = cancelDelegate(z);
        if (cancelDelegate) {
            this.scheduledDelegate.cancel(z);
        }
        return cancelDelegate;
    }

    /**
     * Orders by the scheduled task's delay; an argument that is not a Delayed throws
     * ClassCastException.
     */
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        return this.scheduledDelegate.compareTo(delayed);
    }

    public final Object getDelegate() {
        return this.delegate;
    }

    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduledDelegate.getDelay(timeUnit);
    }

    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    public final boolean isDone() {
        return this.delegate.isDone();
    }

    /**
     * Also the first step of cancel, so on its own it leaves the scheduled task untouched.
     */
    public final boolean cancelDelegate(boolean z) {
        return this.delegate.cancel(z);
    }
}
