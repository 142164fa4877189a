// Stands in for kotlinx.coroutines' main dispatcher loader under the name the code uses: a is
// Dispatchers.Main.
package d3;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class n_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
