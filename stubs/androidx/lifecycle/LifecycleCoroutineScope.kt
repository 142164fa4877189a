// Stands in for lifecycle-runtime-ktx's Lifecycle.coroutineScope: a real kotlinx CoroutineScope
// (main dispatcher, supervisor job), one per lifecycle, cancelled when the lifecycle is destroyed.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.WeakHashMap

private val scopes = WeakHashMap<p_2, CoroutineScope>()

val p_2.coroutineScope: CoroutineScope
    get() = scopes.getOrPut(this) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope ->
            addObserver(object : e_2 {
                override fun l(owner: w_2) = scope.cancel()
            })
        }
    }
