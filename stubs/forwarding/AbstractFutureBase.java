// Stands in for Guava's ForwardingFuture (real here), which it extends: a subclass names its
// target through getDelegate(), which is Guava's delegate(). Kept because DelegatingScheduledFuture
// declares getDelegate() to return Object, which Guava's delegate(), declared to return a Future,
// does not allow.
package forwarding;

import com.google.common.util.concurrent.ForwardingFuture;

import java.util.concurrent.Future;

public abstract class AbstractFutureBase extends ForwardingFuture {
    // Which forwarding role the subclass plays (2: a scheduled listenable future); nothing here
    // depends on it.
    public final int kind;

    public AbstractFutureBase(int kind) {
        this.kind = kind;
    }

    public abstract Object getDelegate();

    @Override
    protected final Future delegate() {
        return (Future) getDelegate();
    }
}
