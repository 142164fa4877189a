// Stands in for Guava's AbstractFuture.TrustedFuture (not public there): a future whose state,
// listeners and set/setException are Guava's AbstractFuture.
package app.executor;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class AbstractFutureTask<V> extends AbstractFuture<V> {
}
