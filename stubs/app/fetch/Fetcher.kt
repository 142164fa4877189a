// Stands in for coil's Decoder under the names app.fetch's decoders use: Fetcher is the decoder,
// FetchResult its DecodeResult (p1.i_2), FetchSource its ImageSource (r). SourceFetcher's
// decodeSource is BitmapFactoryDecoder's decode: app.ui.ResourceTask kind 2 does the work.
package app.fetch

import app.ui.ResourceTask

interface Fetcher {
    suspend fun fetch(): FetchResult
}

typealias FetchResult = p1.i_2

typealias FetchSource = r

internal fun SourceFetcher.decodeSource(): FetchResult =
    ResourceTask(2, p1.e_2(owner, requestOptions, dispatcher)).invoke() as FetchResult
