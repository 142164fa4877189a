/*
 * Builds the player stack once in onCreate and tears it down in onDestroy. onCreate builds the
 * engine with a renderer chain holding a MidiRenderer, wraps it for the session, and creates this
 * service's own controller. It then posts PlaybackRunnable kind 1, with saving switched off until
 * that runs. onEvents follows each batch of engine changes: it posts PlaybackRunnable kind 2,
 * keeps a shuffle order that matches the queue length, and starts a lyrics load when the current
 * item changes. All coroutines run in scope, which ends with the service.
 */
package org.jalvaro.player.logic.services

import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.session.MediaSessionService
import app.dispatch.PlayerBuilder
import app.lyrics.LyricsLoader
import app.lyrics.PlaybackCallback
import app.lyrics.PlaybackFactory
import app.lyrics.PlaybackRunnable
import app.media.LastPlayedManager
import app.player.CircularShuffleOrder
import app.player.LastPlayedSaver
import app.player.LyricLine
import app.player.ShuffleOrderFactory
import app.player2.EndedWorkaroundPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Plays the queue through its media session: the engine, wrapped by EndedWorkaroundPlayer, is the
 * session's player, and player is this service's own controller of it. The last played queue is
 * restored when the service starts and saved as playback changes; the current track's lyrics go to
 * the controllers.
 */
class JalvaroPlaybackService : MediaSessionService(), MediaSession.Callback, Player.Listener {
    /**
     * The service's own MediaController over the session, created in onCreate and set to null in
     * onDestroy.
     */
    @JvmField var player: MediaController? = null
    @JvmField var mediaSession: MediaSession? = null
    /**
     * Consumed once by shuffle, which clears it, so a factory set here shapes at most one shuffle
     * order.
     */
    @JvmField var shuffleOrderFactory: ShuffleOrderFactory? = null
    @JvmField var lyrics: List<LyricLine>? = null
    /**
     * All the lateinit fields are assigned in onCreate, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handler: Handler
    lateinit var lastPlayedManager: LastPlayedManager
    lateinit var prefs: SharedPreferences
    lateinit var engine: ExoPlayerImpl
    lateinit var endedWorkaroundPlayer: EndedWorkaroundPlayer

    /**
     * SupervisorJob keeps one failed child, such as a lyrics load, from cancelling the others; the
     * scope is cancelled in onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val lyricsLock = Mutex()
    /**
     * The item lyrics were last requested for; onEvents starts a load only when the current item
     * differs from it.
     */
    private var lyricsItem: MediaItem? = null

    override fun onCreate() {
        super.onCreate()
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        handler = Handler(Looper.getMainLooper())
        val builder = PlayerBuilder(0)
        builder.context = this
        builder.renderers = config.ProcessorChain(arrayOf(app.synth2.MidiRenderer(this)))
        engine = builder.build()
        endedWorkaroundPlayer = EndedWorkaroundPlayer(engine)
        // The session drives endedWorkaroundPlayer rather than the engine directly, and this
        // service is its callback.
        val session = MediaSession(this, endedWorkaroundPlayer, this)
        session.bitmapLoader = app.profile.CallbackAdapter(0, this)
        mediaSession = session
        player = MediaController(session, null)
        // The manager watches the wrapped player, the same one the session uses.
        lastPlayedManager = LastPlayedManager(this, endedWorkaroundPlayer)
        // Saving waits until the restore below has run (PlaybackFunction 0 turns it back on), so
        // the saved queue is not overwritten first.
        lastPlayedManager.active = false
        // onEvents below is driven by the engine's own events.
        engine.addListener(this)
        // Posted rather than run inline, so it executes on the main looper after onCreate returns.
        handler.post(PlaybackRunnable(1, this))
    }

    override fun onGetSession(): MediaSession? = mediaSession

    override fun onPlaybackResumption(session: MediaSession): ListenableFuture<MediaItemsWithStartPosition> {
        val future = SettableFuture.create<MediaItemsWithStartPosition>()
        // The empty future is returned at once, and PlaybackCallback receives it together with
        // this service.
        val saver = LastPlayedSaver(lastPlayedManager, PlaybackCallback(this, 0, future), null)
        // The saver runs in a standalone Default-dispatcher scope that is not tied to scope, so
        // onDestroy does not cancel it.
        CoroutineScope(Dispatchers.Default).launch(block = saver as suspend CoroutineScope.() -> Unit)
        return future
    }

    override fun onEvents(player: Player) {
        handler.post(PlaybackRunnable(2, this))
        val order = endedWorkaroundPlayer.callback
        // A new order is built when shuffle is on, the queue is not empty, and either the saved
        // order is missing, its length differs from the queue (10 against 11 after one item is
        // added), or the engine has no order.
        if (engine.shuffleModeEnabled && engine.getMediaItemCount() > 0 && (order == null || order.length != engine.getMediaItemCount() || engine.shuffleOrder == null)) {
            shuffle()
        }
        // getOrNull gives null when currentIndex is outside the items, for example -1 or past the
        // end, so an empty queue leads to a load with a null item.
        val item = engine.items.getOrNull(engine.currentIndex) as MediaItem?
        if (item != lyricsItem) {
            lyricsItem = item
            val tracks = engine.currentTracks
            // currentTracks is captured on this thread and passed in, so the IO coroutine never
            // reads the engine itself.
            scope.launch(Dispatchers.IO) { LyricsLoader(lyricsLock, this@JalvaroPlaybackService, item, tracks).load() }
        }
    }

    /**
     * Gives the engine a new shuffle order starting at the current item: the restored one while a
     * restore left its factory, else a fresh one. Every clone of it becomes the order that is saved.
     */
    private fun shuffle() {
        // With current index 4, for example, both a restored factory and a fresh PlaybackFactory
        // start at 4.
        val start = engine.currentIndex
        val factory = shuffleOrderFactory?.invoke(start) as ((Any?) -> Any?)? ?: PlaybackFactory(start, this)
        // Cleared at once, so any later reshuffle builds a fresh order.
        shuffleOrderFactory = null
        val parent: (Any?) -> Any? = {
            endedWorkaroundPlayer.callback = it as CircularShuffleOrder
            Unit
        }
        val order = factory.invoke(parent) as CircularShuffleOrder
        // The saved order and the engine's order are set to the same object, which lets the next
        // onEvents length check pass.
        endedWorkaroundPlayer.callback = order
        engine.setShuffleOrder(order)
    }

    /** Hands loaded lyrics to the session's controllers (LyricsFetchContinuation). */
    fun onLyricsLoaded(lyrics: List<LyricLine>?) {
        // ObjectRef is the holder Kotlin uses for captured mutable locals, and the continuation's
        // constructor takes it.
        val result = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        result.element = lyrics
        // Runs on scope's Main dispatcher, so delivery happens on the main thread whichever thread
        // the load finished on.
        scope.launch(block = app.lyrics.LyricsFetchContinuation(this, result, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Stops the service once its player has been paused (PlaybackRunnable 0). */
    fun l(rootIntent: Intent?) {
        stopSelf()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // This only posts, so stopping happens later on the main looper and not inside this
        // callback.
        handler.post(PlaybackRunnable(0, this))
    }

    override fun onDestroy() {
        // Run inline rather than posted, so it finishes before the session and engine are released
        // below.
        PlaybackRunnable(2, this).run()
        // Cancelling scope first ends pending lyrics loads and deliveries before the player they
        // use is released.
        scope.cancel()
        // The session is released before the engine, and mediaSession is set to null so
        // onGetSession returns null afterwards.
        mediaSession?.release()
        mediaSession = null
        engine.release()
        player = null
        super.onDestroy()
    }
}
