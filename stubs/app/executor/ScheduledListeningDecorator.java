// Stands in for Guava's MoreExecutors.ScheduledListeningDecorator, which is private there: each
// schedule runs a listenable task on the wrapped scheduler and returns it paired with its schedule.
package app.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledListeningDecorator extends DelegatingExecutorService implements ScheduledExecutorService {
    public final ScheduledExecutorService scheduler;

    public ScheduledListeningDecorator(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        this.scheduler = scheduledExecutorService;
    }

    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit unit) {
        return schedule(Executors.callable(runnable, null), delay, unit);
    }

    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        ListenableFutureTask task = new ListenableFutureTask(callable);
        return new DelegatingScheduledFuture(task, scheduler.schedule(task, delay, unit));
    }

    // Periodic tasks never succeed: they end only by failing or being cancelled.
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        RunnableTask task = new RunnableTask(runnable);
        return new DelegatingScheduledFuture(task, scheduler.scheduleAtFixedRate(task, initialDelay, period, unit));
    }

    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        RunnableTask task = new RunnableTask(runnable);
        return new DelegatingScheduledFuture(task, scheduler.scheduleWithFixedDelay(task, initialDelay, delay, unit));
    }
}
