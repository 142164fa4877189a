/*
 * Packs several unrelated helpers into one class: each constructor sets a variant number and fills
 * the untyped slots first and second, and each method casts those slots to the types it needs. A
 * method therefore only works on an instance built with matching slot contents. For example, the
 * load callbacks need a media source holder in first and its list in second, and the memory cache
 * methods need an image loader in first. readMemoryCache and computeCacheKey agree through the
 * coil#transformation_size extra.
 */
package app.player2

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.util.Pair
import androidx.cardview.widget.CardView
import androidx.constraintlayout.core.SolverVariable
import androidx.media3.extractor.Extractor
import coil3.size.Dimension
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import coil3.BitmapImage
import coil3.EventListener
import coil3.Extras
import coil3.RealImageLoader
import androidx.media3.common.util.HandlerWrapper
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DownstreamFormatEvent
import androidx.media3.exoplayer.LoadErrorEvent
import androidx.media3.exoplayer.LoadEvent
import androidx.media3.exoplayer.MediaSourceList
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.extractor.ConstructorSupplier
import coil3.key.Keyer
import coil3.memory.MemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.request.ImageRequest
import coil3.request.ImageRequests
import coil3.request.Options
import coil3.transform.Transformation
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.min
import kotlin.reflect.KClass
import util.computeSizeMultiplier

class ImageRequestHelper : app.stream.StreamBuffer, DataSource.Factory, MediaSourceEventListener, DrmSessionEventListener {
    /**
     * Chooses the behaviour of toString; the fixed-purpose constructors set 0, 2, 3, 4, 6 or 9,
     * and the others take it from the caller.
     */
    val variant: Int
    var first: Any? = null
    var second: Any? = null

    constructor(variant: Int, marker: Byte) {
        this.variant = variant
    }

    constructor(variant: Int, value: Any?) {
        this.variant = variant
        second = value
    }

    constructor(value: Any?, variant: Int, other: Any?) {
        this.variant = variant
        first = value
        second = other
    }

    /**
     * Builds a data source factory: first holds the application context and second an HTTP factory
     * with 8000 ms connect and read timeouts.
     */
    constructor(context: Context) {
        variant = 3
        val factory = DefaultHttpDataSource.Factory()
        factory.defaultRequestProperties = ImageRequestHelper()
        factory.connectTimeoutMs = 8000
        factory.readTimeoutMs = 8000
        first = context.applicationContext
        second = factory
    }

    /**
     * Holds a mutable map in first; snapshot later freezes a copy of it into second.
     */
    constructor() {
        variant = 4
        first = HashMap<Any?, Any?>()
    }

    /**
     * first supplies the extension constructor and second is the flag createExtractor sets once
     * loading its class has failed; the flag also serves as the lock.
     */
    constructor(supplier: ConstructorSupplier) {
        variant = 0
        first = supplier
        second = AtomicBoolean(false)
    }

    /**
     * Allocates 64 doubles per item plus one b1.d_2 per item, so a count of 2 gives 128 doubles
     * and two objects; both arrays are also stored in samples and channels.
     */
    constructor(count: Int) {
        variant = 2
        first = DoubleArray(64 * count)
        second = arrayOfNulls<b1.d_2>(count)
        val items = second as Array<b1.d_2?>
        for (index in items.indices) {
            items[index] = b1.d_2(26)
        }
        samples = first; channels = second
    }

    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        variant = 6
        first = cryptoInfo
        second = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * first is the holder whose periods are matched in eventParameters, and second is the list
     * whose event handler receives the posted events.
     */
    constructor(mediaSourceList: MediaSourceList, holder: MediaSourceList.MediaSourceHolder) {
        variant = 9
        second = mediaSourceList
        first = holder
    }

    /**
     * Like the other load callbacks, the event is dropped when eventParameters returns null.
     * Otherwise it is re-posted on the list's handler with this object as the listener and the
     * rewritten window index and period.
     */
    override fun onLoadCompleted(windowIndex: Int, periodId: MediaPeriodId?, loadInfo: LoadEventInfo, loadData: MediaLoadData) {
        val pair = eventParameters(windowIndex, periodId)
        if (pair != null) {
            ((second as MediaSourceList).eventHandler as HandlerWrapper).post(LoadEvent(this, pair, loadInfo, loadData, 2))
        }
    }

    /**
     * After this, every method that casts first or second to a non-null type throws.
     */
    fun release() {
        first = null
        second = null
    }

    /**
     * The HTTP factory in second builds the upstream for network URIs, while DefaultDataSource
     * with the stored context serves the other schemes itself.
     */
    override fun createDataSource(): DataSource {
        val upstream = (second as DataSource.Factory).createDataSource()
        val context = first as Context
        return DefaultDataSource(context, upstream)
    }

    override fun onLoadStarted(windowIndex: Int, periodId: MediaPeriodId?, loadInfo: LoadEventInfo, loadData: MediaLoadData) {
        val pair = eventParameters(windowIndex, periodId)
        if (pair != null) {
            ((second as MediaSourceList).eventHandler as HandlerWrapper).post(LoadEvent(this, pair, loadInfo, loadData, 0))
        }
    }

    override fun onLoadCanceled(windowIndex: Int, periodId: MediaPeriodId?, loadInfo: LoadEventInfo, loadData: MediaLoadData) {
        val pair = eventParameters(windowIndex, periodId)
        if (pair != null) {
            ((second as MediaSourceList).eventHandler as HandlerWrapper).post(LoadEvent(this, pair, loadInfo, loadData, 1))
        }
    }

    override fun onLoadError(
        windowIndex: Int,
        periodId: MediaPeriodId?,
        loadInfo: LoadEventInfo,
        loadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        val pair = eventParameters(windowIndex, periodId)
        if (pair != null) {
            ((second as MediaSourceList).eventHandler as HandlerWrapper).post(LoadErrorEvent(this, pair, loadInfo, loadData, error, wasCanceled, 1))
        }
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: MediaPeriodId?, loadData: MediaLoadData) {
        val pair = eventParameters(windowIndex, periodId)
        if (pair != null) {
            ((second as MediaSourceList).eventHandler as HandlerWrapper).post(DownstreamFormatEvent(this, pair, loadData, 16))
        }
    }

    /**
     * Looks up cacheKey in the strong cache, then in the weak cache. It returns the entry only if
     * it can stand in for a fresh decode at the requested size, scale and precision; a miss or any
     * rejection gives null.
     */
    fun readMemoryCache(
        request: ImageRequest,
        cacheKey: MemoryCache.Key,
        size: Size,
        scale: Scale,
    ): MemoryCache.Value? {
        // When request.memoryCachePolicy.readEnabled is false, the memory cache is not read at all.
        if (!request.memoryCachePolicy.readEnabled) return null

        val memoryCache = (first as RealImageLoader).memoryCache
        val cached = if (memoryCache != null) {
            memoryCache.strongMemoryCache.get(cacheKey) ?: memoryCache.weakMemoryCache.h(cacheKey)
        } else {
            null
        }

        if (cached != null) {
            val image = cached.image

            val bitmapValid = if (image !is BitmapImage) true else {
                // A bitmap with no config is checked against the request as if it were ARGB_8888.
                val config = image.bitmap.config ?: Bitmap.Config.ARGB_8888
                RealStrongMemoryCache.isConfigValidForHardware(request, config)
            }

            var valid = true
            if (!bitmapValid) {
                valid = false
            } else {
                // An entry without the coil#is_sampled extra is treated as not sampled.
                val isSampled = cached.extras["coil#is_sampled"] as? Boolean ?: false

                // For size ORIGINAL, a sampled entry is rejected.
                if (size == Size.ORIGINAL) {
                    if (isSampled) valid = false
                } else {
                    // Present when computeCacheKey saw transformations; in that case only an exact
                    // size string match is accepted.
                    val oldSize = cacheKey.extras["coil#transformation_size"]
                    if (oldSize == null) {
                        val bWidth = image.width
                        val bHeight = image.height
                        // A dimension that is not a Dimension.Pixels counts as unbounded (Int.MAX_VALUE).
                        val width0 = (size.width as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
                        val height0 = (size.height as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
                        val scl = computeSizeMultiplier(bWidth, bHeight, width0, height0, scale)
                        val doubleScale = request.precision == Precision.INEXACT

                        // With inexact precision, it is enough for one side, scaled down by at
                        // most the multiplier, to land within one pixel of the target. A 200 by
                        // 100 image with multiplier 0.5 against a width of 100 gives abs(100 -
                        // 100) = 0, a match.
                        val match = if (doubleScale) {
                            val multiplier = min(scl, 1.0)
                            abs(width0 - bWidth * multiplier) <= 1.0 || abs(height0 - multiplier * bHeight) <= 1.0
                        } else {
                            (width0 == Int.MIN_VALUE || width0 == Int.MAX_VALUE || abs(width0 - bWidth) <= 1) &&
                                    (height0 == Int.MIN_VALUE || height0 == Int.MAX_VALUE || abs(height0 - bHeight) <= 1)
                        }

                        // A mismatch is still accepted unless precision is exact and the
                        // multiplier is not 1.0, or the multiplier exceeds 1.0 and the entry was
                        // sampled.
                        if (!match && (scl != 1.0 && !doubleScale || scl > 1.0 && isSampled)) {
                            valid = false
                        }
                    } else {
                        // Compared as text against the same size.toString() form that
                        // computeCacheKey stores.
                        valid = oldSize == size.toString()
                    }
                }
            }
            if (valid) return cached
        }
        return null
    }

    /**
     * Rewrites a child source's window index and period for the outer list. Returns null when a
     * non-null period is no longer among the holder's active periods, which makes the callers drop
     * the event.
     */
    fun eventParameters(windowIndex: Int, periodId: MediaPeriodId?): Pair<Int, MediaPeriodId?>? {
        val holder = first as MediaSourceList.MediaSourceHolder
        var resolved: MediaPeriodId? = null
        if (periodId != null) {
            for (index in 0 until holder.activeMediaPeriodIds.size) {
                // A period is matched by windowSequenceNumber and rebuilt with holder.uid. A null
                // periodId passes through unchanged.
                if ((holder.activeMediaPeriodIds[index] as MediaPeriodId).windowSequenceNumber == periodId.windowSequenceNumber) {
                    resolved = periodId.copyWithPeriodUid(Pair.create(holder.uid, periodId.periodUid))
                    break
                }
            }
            if (resolved == null) return null
        }
        // The window index is offset by holder.firstWindowIndexInChild. For example, 2 with 3 gives 5.
        return Pair.create(windowIndex + holder.firstWindowIndexInChild, resolved)
    }

    /**
     * Builds an extractor from the supplied constructor, or returns null once the class has been
     * found missing.
     */
    fun createExtractor(vararg args: Any?): Extractor? {
        val loadFailed = second as AtomicBoolean
        // Synchronizing on the flag lets only one thread look up the constructor at a time and
        // makes a failure recorded by another thread visible.
        val constructor: Constructor<*>? = synchronized(loadFailed) {
            if (loadFailed.get()) {
                null
            } else {
                try {
                    (first as ConstructorSupplier).getConstructor()
                } catch (e: ClassNotFoundException) {
                    // The extension is missing; do not try again.
                    loadFailed.set(true)
                    null
                } catch (e: Exception) {
                    // Other lookup failures do not set the flag, so a later call tries again.
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        var extractor: Extractor? = null
        if (constructor != null) {
            try {
                // Creates a new extractor per call; args must match the constructor's parameters,
                // or the call fails with IllegalStateException.
                extractor = constructor.newInstance(*args) as Extractor
            } catch (e: Exception) {
                throw IllegalStateException("Unexpected error creating extractor", e)
            }
        }
        return extractor
    }

    /**
     * Copies the map in first once and caches the unmodifiable copy in second. Later calls return
     * that same copy, so changes made to the map afterwards do not show. Synchronized so two first
     * calls cannot build two copies.
     */
    @Synchronized
    fun snapshot(): Map<*, *> {
        if (second == null) {
            second = Collections.unmodifiableMap(HashMap<Any?, Any?>(first as Map<*, *>))
        }
        return second as Map<*, *>
    }

    /**
     * Returns the key for the memory cache, or null when neither the request nor any keyer gives
     * one.
     */
    fun computeCacheKey(
        request: ImageRequest,
        data: Any,
        options: Options,
        eventListener: EventListener,
    ): MemoryCache.Key? {
        // Obtain the cache key from the request if present.
        val memoryCacheKey = request.memoryCacheKey
        var extras = request.memoryCacheKeyExtras
        // An explicit key is used with the request's extras as they are, without transformation or
        // size entries.
        if (memoryCacheKey != null) return MemoryCache.Key(memoryCacheKey, extras)

        // Compute the cache key from the first matching keyer.
        val keyers = (first as RealImageLoader).components.keyers
        var key: String? = null
        // Keyers are tried in order; one whose class matches but which returns null does not stop
        // the search.
        for (index in 0 until keyers.size) {
            val entry = keyers[index] as kotlin.Pair<*, *>
            if ((entry.second as KClass<*>).isInstance(data)) {
                val keyer = entry.first as Keyer<Any>
                key = keyer.key(data, options)
                if (key != null) break
            }
        }
        if (key == null) return null

        val transformationsKey = ImageRequests.transformationsKey
        // Without transformations the extras stay as given, so readMemoryCache falls back to
        // comparing pixel sizes.
        if ((Extras.getExtra(request, transformationsKey) as List<*>).isNotEmpty()) {
            val mutableExtras = extras.toMutableMap()
            val transformations = Extras.getExtra(request, transformationsKey) as List<*>
            // Each transformation's key, in order, so another chain gets another entry.
            transformations.forEachIndexed { index, transformation ->
                mutableExtras["coil#transformation_$index"] = (transformation as Transformation).cacheKey
            }
            // Two transformations give coil#transformation_0 and coil#transformation_1 plus this
            // size entry, which readMemoryCache requires to equal the new request's size.
            mutableExtras["coil#transformation_size"] = options.size.toString()
            extras = mutableExtras
        }
        return MemoryCache.Key(key, extras)
    }

    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = second as CardView
        // mShadowBounds keeps the raw insets. The applied padding is insets plus content padding, so left 4
        // with content padding 8 gives 12.
        cardView.mShadowBounds.set(left, top, right, bottom)
        val contentPadding = cardView.mContentPadding
        CardView.superSetPadding(
            cardView,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    override fun toString(): String {
        when (variant) {
            7 -> {
                val variable = first as SolverVariable?
                var text = "[ "
                if (variable != null) {
                    for (index in 0 until 9) {
                        // Prints the first nine entries of strengthVector. A null first gives
                        // "[ ] null".
                        text = text + (first as SolverVariable).strengthVector[index] + " "
                    }
                }
                return text + "] " + (first as SolverVariable?)
            }

            else -> return super.toString()
        }
    }
}
