// Stands in for Kotlin's kotlin.jvm.functions.Function2 under the name the code uses: h is its
// invoke. Called as a suspend function, a real scope and continuation are passed on under the
// code's names.
package O2;

import G2.d_2;
import Z2.u_2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object h(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return h(first instanceof CoroutineScope ? u_2.of(first) : first,
                second instanceof Continuation ? d_2.of(second) : second);
    }
}
