/*
 * Covers ScheduledListeningDecorator and the DelegatingScheduledFuture it returns, which pairs a
 * listenable result future with the executor's ScheduledFuture. The cases check delay and ordering
 * against the schedule. They check that cancel reaches the schedule only when the result actually
 * became cancelled. They also check that a failing periodic task fails the result and stops
 * repeating. tearDown stops the single-thread scheduler after each case.
 */
package app.executor;

import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

public class DelegatingScheduledFutureTest {
    private final ScheduledListeningDecorator scheduler = new ScheduledListeningDecorator(Executors.newSingleThreadScheduledExecutor());

    @After
    public void tearDown() {
        scheduler.shutdownNow();
    }

    @Test
    public void resultArrivesAfterItsDelay() throws Exception {
        DelegatingScheduledFuture soon = (DelegatingScheduledFuture) scheduler.schedule(() -> "late", 50, MILLISECONDS);
        DelegatingScheduledFuture later = (DelegatingScheduledFuture) scheduler.schedule(() -> {}, 1, HOURS);
        // Right after scheduling, the 50 ms task reports at most 50 ms left and the hourly one at
        // least 59 minutes. compareTo puts the shorter delay first.
        assertTrue(soon.getDelay(MILLISECONDS) <= 50 && later.getDelay(MINUTES) >= 59);
        assertTrue(soon.compareTo(later) < 0);
        assertEquals("late", soon.get(5, SECONDS));
    }

    @Test
    public void cancelCancelsTheScheduleOnlyWhenTheResultWasCancelled() throws Exception {
        DelegatingScheduledFuture pending = (DelegatingScheduledFuture) scheduler.schedule(() -> {}, 1, HOURS);
        AtomicBoolean listened = new AtomicBoolean();
        pending.addListener(() -> listened.set(true), Runnable::run);
        // Cancelling the pending result succeeds, fires the listener and also cancels the
        // hour-long schedule behind it.
        assertTrue(pending.cancel(false));
        assertTrue(pending.isCancelled() && listened.get() && pending.scheduledDelegate.isCancelled());

        ListenableFutureTask<String> finished = new ListenableFutureTask<>(() -> "x");
        // Running finished first completes it with "x", so a later cancel cannot succeed, and the
        // schedule paired with it must be left uncancelled.
        finished.run();
        ScheduledFuture<?> schedule = scheduler.scheduler.schedule(() -> {}, 1, HOURS);
        DelegatingScheduledFuture paired = new DelegatingScheduledFuture(finished, schedule);
        assertFalse(paired.cancel(true));
        assertFalse(schedule.isCancelled());
        assertEquals("x", paired.get());
    }

    @Test
    public void periodicTaskRecordsItsFailureThenRethrows() throws Exception {
        RuntimeException boom = new RuntimeException("boom");
        AtomicInteger runs = new AtomicInteger();
        // The task runs with initial delay 0 and a 10 ms period, and throws on its first run.
        DelegatingScheduledFuture future = (DelegatingScheduledFuture) scheduler.scheduleAtFixedRate(() -> {
            runs.incrementAndGet();
            throw boom;
        }, 0, 10, MILLISECONDS);
        assertCause(boom, future);
        // The rethrow reaches the scheduler, which stops repeating.
        assertCause(boom, future.scheduledDelegate);
        // Sleeping 50 ms spans several 10 ms periods, yet runs stays at 1, showing no repeat after
        // the failure.
        Thread.sleep(50);
        assertEquals(1, runs.get());
        Future<?> quiet = scheduler.scheduleWithFixedDelay(() -> {}, 1, 1, HOURS);
        // The fixed-delay future's toString must include "task=[". The string itself serves as the
        // assertion message.
        assertTrue(quiet.toString(), quiet.toString().contains("task=["));
    }

    private static void assertCause(Throwable cause, Future<?> future) throws Exception {
        try {
            future.get(5, SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }
    }
}
