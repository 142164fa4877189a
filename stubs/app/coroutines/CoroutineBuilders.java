// Stands in for kotlinx.coroutines' scope and launch builders under the names LastPlayedManager
// uses; they are Z2.w_2's, under other names.
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders {
    public static CoroutineScope createScope(CoroutineContext context) {
        return Z2.w_2.a(context);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return Z2.w_2.k(scope, context, block, defaults);
    }
}
