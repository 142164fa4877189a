// Stands in for coil's RealImageLoader. b enqueues a request: the target shows the placeholder,
// the image is loaded on the loader's thread and set on the target on the main thread (the
// placeholder stays when the data has none or fails); disposing the request drops its result.
// execute loads a request's image there and then. Real here, the app's own parts of coil: the
// mapper (app.image.loader.MultiTypeModelLoader), the cache keys (app.keyer.FileKeyer: path and
// last-modified time; ResourceKeyer), the memory cache (app.ui.ResourceTask kind 1) with its key
// and check (app.player2.ImageRequestHelper's computeCacheKey and readMemoryCache), the fetchers
// (app.support.FileFetcherFactory for an audio file's cover, app.fetch.SourceFetcher with
// ResourceTask kind 2 for image files, app.fetch.ImageDecodeFetcher for GIFs) and the placeholder
// and resource data (app.view.ResourceDrawableLoader). Not here: network data, disk cache,
// transformations. enqueue is b under the name imaging.RealImageLoader gives it; a request's
// listener is told its image (null when none) on the main thread.
package o1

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
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import kotlin.reflect.KClass
import w1.b_2
import w1.j

class r(val context: Context) : k_2, app.imageloader.DefaultImageLoader, imaging.RealImageLoader {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "image-loader").apply { isDaemon = true } }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val parallelism = Semaphore(4)
    val memoryCache: v1.c_2 by lazy { app.ui.ResourceTask(1, O.c_2(context)).a() as v1.c_2 }

    /** The loader's components: c holds its keyers with the data type each keys, tried in order. */
    class Components(val c: List<Pair<Any, KClass<*>>>)

    val d = Components(listOf(
        Pair(ResourceKeyer(0), app.data.LoadData::class),
        Pair(FileKeyer(true), app.data.LoadData::class),
        Pair(ResourceKeyer(1), app.data.LoadData::class),
    ))

    fun c(): v1.c_2 = memoryCache

    override fun enqueue(request: app.imagerequest.LoadRequest): Any = b(request as j)

    fun b(request: j): b_2 {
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
                    target?.setImageDrawable(m_2.asDrawable(image, context.resources))
                }
                if (!disposed.get()) request.builder.listener?.onResult(image)
            }
        }
        return b_2 {
            disposed.set(true)
            future.cancel(true)
        }
    }

    /** b as the imaging.RealImageLoader name has it: its disposable is also a worker.PendingTask. */
    override fun enqueue(request: request.ImageRequest): request.ImageDisposable {
        val disposable = b(request as j)
        return object : worker.PendingTask(Runnable { disposable.b() }), request.ImageDisposable {
            override fun flushWhenReady() = disposable.b()
            override fun clear() {}
        }
    }

    /** The request's image, from the memory cache or else fetched and kept there; null if its data has none. */
    fun execute(request: j): i_2? {
        val builder = request.builder
        val data = builder.c ?: return null
        val size = builder.size ?: viewSize(builder.target)
        val options = w1.o_2(context, size, builder.w ?: x1.h_2.FIT, request.w, emptyMap())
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
        val key = cacheService.computeCacheKey(request, loadData, options, e_2.NONE)
        if (key != null) cacheService.readMemoryCache(request, key, size, options.c)?.let { return it.a }
        if (loadData.scheme == "android.resource") {
            val resId = loadData.path!!.substringAfterLast('/').toInt()
            val image = ResourceDrawableLoader(resId, 1).invoke(request) as i_2
            if (key != null) memoryCache.a.set(key, v1.b_2(image, mapOf("coil#is_sampled" to false)))
            return image
        }
        if (loadData.scheme != null && loadData.scheme != "file") return null
        val file = File(loadData.path!!)
        val name = file.name.lowercase()
        val (image, isSampled) = runBlocking {
            when {
                name.endsWith(".gif") ->
                    ImageDecodeFetcher(ImageDecoder.createSource(file), AutoCloseable {}, options, parallelism)
                        .fetch().let { it.a to it.b }
                name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp") ->
                    SourceFetcher(app.fetch.r(FileInputStream(file), null), options, parallelism,
                        FetchStrategy.RESPECT_PERFORMANCE)
                        .fetch().let { it.a to it.b }
                // An audio file: its cover (FileFetcherFactory takes the file and its size, none here).
                else -> (FileFetcherFactory().a(Pair(file, null), options).a() as r1.h_2).let { it.a to it.b }
            }
        }
        if (key != null) memoryCache.a.set(key, v1.b_2(image, mapOf("coil#is_sampled" to isSampled)))
        return image
    }

    private fun placeholder(request: j) =
        if (request.builder.placeholderResId == 0) null
        else m_2.asDrawable(ResourceDrawableLoader(request.builder.placeholderResId, 0).invoke(request) as i_2,
            context.resources)

    /** A laid-out view's size, else the image's own. */
    private fun viewSize(view: View?): x1.i_2 =
        if (view != null && view.width > 0 && view.height > 0) x1.i_2(x1.a_2(view.width), x1.a_2(view.height))
        else x1.i_2.c
}
