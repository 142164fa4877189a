// Stands in for AndroidX concurrent-futures' AbstractResolvableFuture under the name the code uses:
// Guava's AbstractFuture with set and setException public (Guava's SettableFuture is final).
package futures;

public class BaseFuture extends com.google.common.util.concurrent.AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
