// Stands in for Kotlin's suspend lambda base (kotlin.coroutines.jvm.internal.SuspendLambda) under
// the name the code uses: k is its invokeSuspend and i its create.
package I2;

import G2.d_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda implements d_2 {
    public h_2(d_2 completion) {
        super(2, completion);
    }

    public abstract Object k(Object result);

    public abstract d_2 i(d_2 completion, Object value);

    @Override
    protected final Object invokeSuspend(Object result) {
        return k(result);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return i(d_2.of(completion), value);
    }
}
