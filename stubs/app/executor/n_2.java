// Stands in for Guava's settable future base: l is set and m setException, handed on to Guava's
// AbstractFuture.
package app.executor;

public class n_2<V> extends ListenableFutureBase<V> {
    public boolean l(V value) {
        return set(value);
    }

    public boolean m(Throwable throwable) {
        return setException(throwable);
    }

    public static <V> n_2<V> immediate(V value) {
        n_2<V> future = new n_2<>();
        future.l(value);
        return future;
    }
}
