// Stands in for Guava's ListenableFuture under the name the code uses; it is Guava's interface.
package app.executor;

public interface ListenableFuture<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
}
