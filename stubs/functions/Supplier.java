// Stands in for Kotlin's kotlin.jvm.functions.Function0 under the name the code uses: get() is its
// invoke().
package functions;

import kotlin.jvm.functions.Function0;

public interface Supplier extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
