// Stands in for Guava's SettableFuture.
package app.executor;

public final class B_2<V> extends n_2<V> {
}
