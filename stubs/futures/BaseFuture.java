// Stands in for AndroidX concurrent-futures' AbstractResolvableFuture under the name the code uses:
// Guava's AbstractFuture, settable from outside.
package futures;

import com.google.common.util.concurrent.AbstractFuture;

public class BaseFuture extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
