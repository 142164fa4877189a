/*
 * Checks DelegatingExecutorService over a single-thread executor. Submitted Callables, Runnables
 * with a result and failing tasks each come back as ListenableFutures that complete and notify
 * their listeners. A cancelled task's listener fires at once, and the task never runs. tearDown
 * shuts the service down after each case so its worker thread does not outlive it.
 */
package app.executor;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.After;
import org.junit.Test;

public class DelegatingExecutorServiceTest {
    private final DelegatingExecutorService service = new DelegatingExecutorService(Executors.newSingleThreadExecutor());

    @After
    public void tearDown() {
        service.shutdownNow();
    }

    @Test
    public void submittedTasksCompleteOrFailAndCallTheirListeners() throws Exception {
        // The casts require every submit form to hand back a ListenableFuture, not just a plain
        // Future.
        ListenableFuture<?> called = (ListenableFuture<?>) service.submit(() -> "done");
        ListenableFuture<?> ran = (ListenableFuture<?>) service.submit(() -> {}, "result");
        ListenableFuture<?> failed = service.submitListenable(() -> { throw new IOException("bad"); });
        // One count per future. Runnable::run as the listener executor runs each listener directly
        // on whichever thread completes the future.
        CountDownLatch listened = new CountDownLatch(3);
        for (ListenableFuture<?> future : List.of(called, ran, failed)) {
            future.addListener(listened::countDown, Runnable::run);
        }
        assertTrue(listened.await(5, SECONDS));
        assertEquals("done", called.get());
        assertEquals("result", ran.get());
        try {
            failed.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals("bad", e.getCause().getMessage());
        }
    }

    @Test
    public void cancelledTaskNeverRunsAndCallsItsListener() throws Exception {
        // The gate task occupies the only worker thread, so the next task stays queued and can
        // still be cancelled before it starts.
        CountDownLatch gate = new CountDownLatch(1);
        service.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException ignored) {
            }
        });
        AtomicBoolean ran = new AtomicBoolean();
        AtomicBoolean listened = new AtomicBoolean();
        ListenableFuture<?> future = (ListenableFuture<?>) service.submit(() -> ran.set(true));
        future.addListener(() -> listened.set(true), Runnable::run);
        assertTrue(future.cancel(false));
        assertTrue(future.isCancelled() && listened.get());
        // Opening the gate and draining the executor lets the queued task reach its turn, so ran
        // staying false shows the cancelled task was skipped.
        gate.countDown();
        service.shutdown();
        assertTrue(service.awaitTermination(5, SECONDS));
        assertFalse(ran.get());
    }
}
