// Stands in for kotlinx.coroutines' default scheduler (the type of Dispatchers.Default) under the
// name the code uses; it dispatches to the real Dispatchers.Default.
package f3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class e_2 extends CoroutineDispatcher {
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getDefault().dispatch(context, block);
    }
}
