package app.fetch

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import w1.o_2

class SourceFetcher(
    val owner: FetchSource,
    val requestOptions: o_2,
    val mutex: Semaphore,
    val dispatcher: FetchStrategy,
) : Fetcher {

    /**
     * Waits for a permit before decoding. The permit is released when decoding finishes, fails or
     * is cancelled.
     */
    override suspend fun fetch(): FetchResult {
        // Wait for the fetcher's parallelism lock.
        return mutex.withPermit {
            // Cancelling the coroutine interrupts the blocking decode thread.
            runInterruptible { decodeSource() }
        }
    }
}
