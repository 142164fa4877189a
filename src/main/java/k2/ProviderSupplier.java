package k2;

import android.util.Base64;

import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.executor.A_2;
import app.executor.w_2;
import app.executor.x_2;

public final class ProviderSupplier implements Supplier {
    public final int kind;

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Each call builds a new object. Kind 0 always throws; it serves as the used-up marker in
        // VolatileMemoizedSupplier.
        switch (kind) {
            case 0: throw new IllegalStateException();
            case 1:
                ExecutorService service = Executors.newSingleThreadExecutor();
                if (service instanceof w_2) {
                    return (w_2) service;
                }
                return service instanceof ScheduledExecutorService ? new A_2((ScheduledExecutorService) service) : new x_2(service);
            case 2:
                return new y0.i_2();
            default:
                // 12 random bytes encode to exactly 16 Base64 chars, with no padding.
                byte[] bArr = new byte[12];
                DefaultPlaybackSessionManager.RANDOM.nextBytes(bArr);
                // URL_SAFE | NO_WRAP
                return Base64.encodeToString(bArr, 10);
        }
    }
}
