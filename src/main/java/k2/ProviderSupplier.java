/*
 * Supplier whose kind picks what get produces: an exception, a new single-thread executor adapted
 * to a listening executor, a new y0.i_2, or a random identifier string.
 */
package k2;

import android.util.Base64;

import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.executor.DelegatingExecutorService;
import app.executor.ListeningExecutorService;
import app.executor.ScheduledListeningDecorator;

public final class ProviderSupplier implements Supplier {
    public final int kind;

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            // Kind 0 throws; VolatileMemoizedSupplier uses it only as an identity marker and never
            // calls it.
            case 0: throw new IllegalStateException();
            case 1:
                ExecutorService service = Executors.newSingleThreadExecutor();
                // An executor that already listens is returned as it is; otherwise the wrapper
                // depends on whether the executor can schedule.
                if (service instanceof ListeningExecutorService) {
                    return (ListeningExecutorService) service;
                }
                return service instanceof ScheduledExecutorService ? new ScheduledListeningDecorator((ScheduledExecutorService) service) : new DelegatingExecutorService(service);
            case 2:
                return new y0.i_2();
            default:
                byte[] bArr = new byte[12];
                DefaultPlaybackSessionManager.RANDOM.nextBytes(bArr);
                // 12 random bytes encode to exactly 16 URL-safe Base64 characters, with no padding
                // or line break.
                return Base64.encodeToString(bArr, Base64.URL_SAFE | Base64.NO_WRAP);
        }
    }
}
