/*
 * Checks what ProviderSupplier.get returns for each kind number. Kind 0 throws
 * IllegalStateException. Kind 1 gives an executor that runs tasks off the caller's thread. Kind 2
 * gives an instance of the expected type. Kind 3 gives a new 16-character id on every call.
 */
package k2;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.executor.DelegatingExecutorService;

@RunWith(RobolectricTestRunner.class)
public class ProviderSupplierTest {
    @Test(expected = IllegalStateException.class)
    public void kindZeroThrows() {
        new ProviderSupplier(0).get();
    }

    @Test
    public void kindOneGivesListeningExecutorThatRunsTasks() throws Exception {
        DelegatingExecutorService service = (DelegatingExecutorService) new ProviderSupplier(1).get();
        try {
            // The task returns the thread it ran on, so a result other than the test's own thread
            // shows the work was handed off. The five-second limit keeps a stuck executor from
            // hanging the test.
            assertNotSame(Thread.currentThread(), service.submitListenable(Thread::currentThread).get(5, SECONDS));
        } finally {
            // Shutting down in finally stops the executor even when the assertion fails.
            service.shutdown();
        }
    }

    @Test
    public void kindsTwoAndThreeBuildNewValues() {
        assertTrue(new ProviderSupplier(2).get() instanceof y0.i_2);
        String id = (String) new ProviderSupplier(3).get();
        assertTrue(id, id.matches("[A-Za-z0-9_-]{16}"));
        // Two separate suppliers must give different ids, so each get builds a fresh value.
        assertNotEquals(id, new ProviderSupplier(3).get());
    }
}
