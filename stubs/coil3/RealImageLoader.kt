// Stands in for coil's RealImageLoader. enqueue starts a request: the target shows the placeholder,
// the image is loaded on the loader's thread and set on the target on the main thread (the
// placeholder stays when the data has none or fails); disposing the request drops its result.
// execute loads a request's image there and then. Real here, the app's own parts of coil: the
// mapper (app.image.loader.MultiTypeModelLoader), the cache keys (app.keyer.FileKeyer: path and
// last-modified time; ResourceKeyer), the memory cache (app.ui.ResourceTask kind 1) with its key
// and check (app.player2.ImageRequestHelper's computeCacheKey and readMemoryCache), the fetchers
// (app.support.FileFetcherFactory for an audio file's cover, app.fetch.SourceFetcher with
// ResourceTask kind 2 for image files, app.fetch.ImageDecodeFetcher for GIFs) and the placeholder
// and resource data (app.view.ResourceDrawableLoader). Not here: network data, disk cache,
// transformations. The enqueue of imaging.RealImageLoader and app.imageloader.DefaultImageLoader
// hands on to it; a request's listener is told its image (null when none) on the main thread.
package coil3

import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import app.fetch.FetchStrategy
import app.fetch.ImageDecodeFetcher
import app.fetch.SourceFetcher
import app.image.loader.MultiTypeModelLoader
import app.keyer.FileKeyer
import app.keyer.ResourceKeyer
import app.player2.ImageRequestHelper
import app.support.FileFetcherFactory
import app.view.ResourceDrawableLoader
import coil3.decode.ImageSource
import coil3.fetch.ImageFetchResult
import coil3.memory.MemoryCache
import coil3.memory.RealMemoryCache
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import kotlin.reflect.KClass

class RealImageLoader(val context: Context) : ImageLoader, app.imageloader.DefaultImageLoader, imaging.RealImageLoader {
    /**
     * Requests load one at a time on this single daemon thread, where coil runs them concurrently
     * on coroutines.
     */
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "image-loader").apply { isDaemon = true } }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val parallelism = Semaphore(4)
    val memoryCache: RealMemoryCache by lazy { app.ui.ResourceTask(1, MemoryCache.Builder(context)).invoke() as RealMemoryCache }

    /** The loader's components: its keyers with the data type each keys, tried in order. */
    class ComponentRegistry(val keyers: List<Pair<Any, KClass<*>>>)

    val components = ComponentRegistry(listOf(
        Pair(ResourceKeyer(0), app.data.LoadData::class),
        Pair(FileKeyer(true), app.data.LoadData::class),
        Pair(ResourceKeyer(1), app.data.LoadData::class),
    ))

    override fun enqueue(request: app.imagerequest.LoadRequest): Any = enqueue(request as ImageRequest)

    fun enqueue(request: ImageRequest): Disposable {
        val target = request.builder.target
        val disposed = AtomicBoolean()
        target?.setImageDrawable(placeholder(request))
        val future = executor.submit {
            val image = try {
                execute(request)
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (!disposed.get() && image != null) {
                    target?.setImageDrawable(Image.asDrawable(image, context.resources))
                }
                if (!disposed.get()) request.builder.listener?.onResult(image)
            }
        }
        return Disposable {
            disposed.set(true)
            future.cancel(true)
        }
    }

    /** enqueue as the imaging.RealImageLoader name has it: its disposable is also a worker.PendingTask. */
    override fun enqueue(request: request.ImageRequest): request.ImageDisposable {
        val disposable = enqueue(request as ImageRequest)
        return object : worker.PendingTask(Runnable { disposable.dispose() }), request.ImageDisposable {
            override fun flushWhenReady() = disposable.dispose()
            override fun clear() {}
        }
    }

    /** The request's image, from the memory cache or else fetched and kept there; null if its data has none. */
    fun execute(request: ImageRequest): Image? {
        val builder = request.builder
        val data = builder.data ?: return null
        // A view not yet laid out gives the original size here; coil instead waits for the view's
        // layout before sizing the request.
        val size = builder.size ?: viewSize(builder.target)
        // The request's extras are not passed on: these options always carry an empty map, where
        // coil's options hold them.
        val options = Options(context, size, builder.scale ?: Scale.FIT, request.precision, emptyMap())
        // The mapper turns the data into its uri; the first keyer that keys it gives the cache key.
        val type = when (data) {
            is Uri -> 0
            is File -> 1
            is paths.LocalPath -> 2
            is Int -> 3
            else -> 4
        }
        val loadData = MultiTypeModelLoader(type).buildLoadData(data, options) ?: return null
        val cacheService = ImageRequestHelper(this, 1, null)
        val key = cacheService.computeCacheKey(request, loadData, options, EventListener.NONE)
        if (key != null) cacheService.readMemoryCache(request, key, size, options.scale)?.let { return it.image }
        if (loadData.scheme == "android.resource") {
            val resId = loadData.path!!.substringAfterLast('/').toInt()
            val image = ResourceDrawableLoader(resId, 1).invoke(request) as Image
            if (key != null) memoryCache.strongMemoryCache.set(key, MemoryCache.Value(image, mapOf("coil#is_sampled" to false)))
            return image
        }
        // content: uris give null here just as network ones do, though coil fetches both.
        if (loadData.scheme != null && loadData.scheme != "file") return null
        val file = File(loadData.path!!)
        // The format comes from the file name's ending here; coil's decoders detect it from the
        // data itself.
        val name = file.name.lowercase()
        val (image, isSampled) = runBlocking {
            when {
                name.endsWith(".gif") ->
                    ImageDecodeFetcher(ImageDecoder.createSource(file), AutoCloseable {}, options, parallelism)
                        .fetch().let { it.image to it.isSampled }
                name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp") ->
                    SourceFetcher(ImageSource(FileInputStream(file), null), options, parallelism,
                        FetchStrategy.RESPECT_PERFORMANCE)
                        .fetch().let { it.image to it.isSampled }
                // An audio file: its cover (FileFetcherFactory takes the file and its size, none here).
                else -> (FileFetcherFactory().create(Pair(file, null), options).fetch() as ImageFetchResult)
                    .let { it.image to it.isSampled }
            }
        }
        if (key != null) memoryCache.strongMemoryCache.set(key, MemoryCache.Value(image, mapOf("coil#is_sampled" to isSampled)))
        return image
    }

    private fun placeholder(request: ImageRequest) =
        if (request.builder.placeholderResId == 0) null
        else Image.asDrawable(ResourceDrawableLoader(request.builder.placeholderResId, 0).invoke(request) as Image,
            context.resources)

    /** A laid-out view's size, else the image's own. */
    private fun viewSize(view: View?): Size =
        if (view != null && view.width > 0 && view.height > 0) Size(Dimension.Pixels(view.width), Dimension.Pixels(view.height))
        else Size.ORIGINAL
}
