/*
 * Wraps an ExecutorService so that tasks submitted through it come back as Guava
 * ListenableFutures, while running, shutdown and termination pass straight to the wrapped
 * executor. Each inherited submit first asks newTaskFor for a task, which here is always a
 * ListenableFutureTask, then hands it to execute and so to the delegate; the casts in the submit
 * overloads rely on that pairing.
 */
package app.executor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends AbstractExecutorService implements ListeningExecutorService {
    public final ExecutorService delegate;

    public final RunnableFuture newTaskFor(Callable callable) {
        return new ListenableFutureTask(callable);
    }

    public final Future submit(Runnable runnable) {
        return (ListenableFuture) super.submit(runnable);
    }

    /**
     * Adapts the runnable with Executors.callable so the finished future yields obj, giving the
     * same task type as the Callable path.
     */
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        return new ListenableFutureTask(Executors.callable(runnable, obj));
    }

    public final Future submit(Runnable runnable, Object obj) {
        return (ListenableFuture) super.submit(runnable, obj);
    }

    public final Future submit(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }

    public DelegatingExecutorService(ExecutorService executorService) {
        // Calling getClass on null throws NullPointerException, so a null delegate fails here
        // rather than on first use.
        executorService.getClass();
        this.delegate = executorService;
    }

    /**
     * Same as submit(Callable) but typed as ListenableFuture, so callers need no cast.
     */
    public final ListenableFuture submitListenable(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }

    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(j, timeUnit);
    }

    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    public final void shutdown() {
        this.delegate.shutdown();
    }

    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    public final String toString() {
        return super.toString() + "[" + this.delegate + "]";
    }
}
