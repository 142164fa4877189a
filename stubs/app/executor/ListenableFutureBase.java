// Stands in for Guava's FluentFuture base: Guava's AbstractFuture (real here) as an
// ListenableFuture. pendingDescription is the code's name for Guava's pendingToString.
package app.executor;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class ListenableFutureBase<V> extends AbstractFuture<V> implements ListenableFuture<V> {
    public String pendingDescription() {
        return super.pendingToString();
    }

    @Override
    protected final String pendingToString() {
        return pendingDescription();
    }
}
