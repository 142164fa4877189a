/*
 * Runs the blocking decodeSource call under one permit of a shared semaphore; runInterruptible
 * interrupts the decoding thread if the calling coroutine is cancelled.
 */
package app.fetch

import coil3.request.Options
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class SourceFetcher(
    val owner: FetchSource,
    val requestOptions: Options,
    val mutex: Semaphore,
    val dispatcher: FetchStrategy,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // Wait for the fetcher's parallelism lock.
        return mutex.withPermit {
            runInterruptible { decodeSource() }
        }
    }
}
