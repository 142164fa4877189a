// Stands in for kotlinx.coroutines' Dispatchers under the name the code uses: a is Default.
package Z2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class E_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
}
