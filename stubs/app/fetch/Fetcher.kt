// Stands in for coil's Decoder under the names app.fetch's decoders use: Fetcher is the decoder,
// FetchResult its DecodeResult, FetchSource its ImageSource. SourceFetcher's decodeSource is
// BitmapFactoryDecoder's decode: app.ui.ResourceTask kind 2 does the work.
package app.fetch

import app.ui.ResourceTask

interface Fetcher {
    suspend fun fetch(): FetchResult
}

typealias FetchResult = coil3.decode.DecodeResult

typealias FetchSource = coil3.decode.ImageSource

internal fun SourceFetcher.decodeSource(): FetchResult =
    ResourceTask(2, coil3.decode.BitmapFactoryDecoder(owner, requestOptions, dispatcher)).invoke() as FetchResult
