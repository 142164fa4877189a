/*
 * Decodes an ImageDecoder source into a bitmap image while holding one permit of a shared
 * semaphore, so the semaphore's permit count caps how many decodes run at once. The decoder handed
 * to the header callback and the given closeable are both closed whether the decode succeeds or
 * throws.
 */
package app.fetch

import android.graphics.ImageDecoder
import coil3.BitmapImage
import coil3.request.Options
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ImageDecodeFetcher(
    val source: ImageDecoder.Source,
    val closeable: AutoCloseable,
    val requestOptions: Options,
    val mutex: Semaphore,
) : Fetcher {
    override suspend fun fetch(): FetchResult {
        // Wait for the fetcher's parallelism lock.
        return mutex.withPermit {
            var isSampled = false
            var imageDecoder: ImageDecoder? = null
            try {
                val bitmap = ImageDecoder.decodeBitmap(source) { decoder, _, _ ->
                    imageDecoder = decoder
                }
                val image = BitmapImage(bitmap, true)
                FetchResult(image, isSampled)
            } finally {
                imageDecoder?.close()
                closeable.close()
            }
        }
    }
}
