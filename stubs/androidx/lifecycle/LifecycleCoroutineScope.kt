// Stands in for lifecycle-runtime-ktx's Lifecycle.coroutineScope: a real kotlinx CoroutineScope
// (main dispatcher, supervisor job), one per lifecycle, cancelled when the lifecycle is destroyed.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.WeakHashMap

private val scopes = WeakHashMap<Lifecycle, CoroutineScope>()

val Lifecycle.coroutineScope: CoroutineScope
    get() = scopes.getOrPut(this) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope ->
            addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) = scope.cancel()
            })
        }
    }
