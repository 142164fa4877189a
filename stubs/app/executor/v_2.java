// Stands in for Guava's ListenableFuture as media3 session's code names it; it is the app's
// ListenableFuture.
package app.executor;

public interface v_2<V> extends ListenableFuture<V> {
}
