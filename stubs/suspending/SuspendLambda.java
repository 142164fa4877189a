// Stands in for Kotlin's suspend lambda base (kotlin.coroutines.jvm.internal.SuspendLambda) under
// the name PlayerResetAction uses, with its create(completion, value) argument order; I2.h_2 is the
// same base under other member names.
package suspending;

import coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation {
    public SuspendLambda(Continuation completion) {
        super(2, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return create(G2.d_2.of(completion), value);
    }
}
