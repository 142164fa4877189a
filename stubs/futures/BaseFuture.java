// Stands in for AndroidX concurrent-futures' AbstractResolvableFuture under the name the code uses:
// Guava's settable future (app.executor.n_2, on Guava's AbstractFuture), set from outside.
package futures;

public class BaseFuture extends app.executor.n_2<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
