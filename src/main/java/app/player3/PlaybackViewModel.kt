/*
 * Connects to the playback service through a media controller held in a future-like holder, and
 * routes callbacks and custom commands through that controller. onCreate builds the controller on
 * a looper and queues a settle task that runs on the main executor once the holder completes.
 * getConnectedController returns the controller only after the holder finished without a
 * Cancellation. onDestroy releases or cancels the controller, then onCleared destroys the private
 * lifecycle and drops both fields.
 */
package app.player3

import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.MediaController
import androidx.media3.session.MediaControllerHolder
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.media3.session.SessionToken
import androidx.media3.session.SetControllerTask
import app.callback.PlaybackCallback
import app.dispatch.ControllerSettledTask
import app.player.AttachResult
import app.player.CallbackRegistry
import app.player.DefaultCallback
import app.player.LifecycleBoundCallback
import app.executor.Cancellation
import com.google.common.util.concurrent.ListenableFuture
import org.jalvaro.player.JalvaroApplication
import org.jalvaro.player.logic.services.JalvaroPlaybackService

/**
 * As the controller's listener it receives session custom commands in onCustomCommand, and as a
 * lifecycle observer its onCreate, onStart and onDestroy drive setup and teardown.
 */
class PlaybackViewModel(application: Application) :
    AndroidViewModel(application), MediaController.Listener, DefaultLifecycleObserver {

    /**
     * Created in onCreate and passed to callbacks on attach; onCleared moves it to DESTROYED and
     * clears it.
     */
    var lifecycleOwner: ControllerLifecycleOwner? = null
    var controllerFuture: MediaControllerHolder? = null

    /**
     * commandProviders is read only by onCustomCommand; callbacks maps each stored
     * PlaybackCallback to its LifecycleBoundCallback, or to null.
     */
    val commandProviders = CallbackRegistry()
    val callbacks = CallbackRegistry()

    override fun onCreate(owner: LifecycleOwner) {
        val application = getApplication<JalvaroApplication>()
        val component = ComponentName(application, JalvaroPlaybackService::class.java)
        val sessionToken = SessionToken(application, component)

        val lifecycle = ControllerLifecycleOwner().also {
            lifecycleOwner = it
        }
        // The holder, the controller and the setup task all share this looper: the current
        // thread's, or else the main one.
        val looper = Util.getCurrentOrMainLooper()
        val future = MediaControllerHolder(looper)
        // A bitmap loader is passed only for a legacy session token; otherwise the argument is
        // null.
        val tokenSupport = sessionToken
            .takeIf { it.impl.isLegacySession() }
            ?.let { CacheBitmapLoader(13, DataSourceBitmapLoader(application)) }
        val controller = MediaController(
            application,
            sessionToken,
            Bundle.EMPTY,
            this,
            looper,
            future,
            tokenSupport,
        )
        val setupTask = SetControllerTask(future, controller, 0)
        // postOrRun runs the task at once when already on the looper's thread, and otherwise posts
        // it.
        Util.postOrRun(Handler(looper), setupTask)

        val connectTask = ControllerSettledTask(future, this, lifecycle, 12)
        future.addListener(connectTask, ContextCompat.getMainExecutor(application))
        controllerFuture = future
    }

    override fun onCleared() {
        lifecycleOwner?.let {
            val registry = it.lifecycleRegistry
            // Only move to DESTROYED once the lifecycle has left its initial state
            if (registry.currentState != Lifecycle.State.INITIALIZED) {
                registry.setCurrentState(Lifecycle.State.DESTROYED)
            }
        }
        // With both fields null, getConnectedController returns null until onCreate runs again.
        lifecycleOwner = null
        controllerFuture = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // This gives onCustomCommand() at least one provider to ask, so the loop there has something to iterate.
        commandProviders.register(DefaultCallback())
        callbacks.register(DefaultCallback())
    }

    /**
     * The callback is stored only when there is no connected controller or attach leaves
     * result.handled false; storing the same callback twice throws IllegalArgumentException.
     */
    fun addCallback(lifecycleOwner: Lifecycle?, callback: PlaybackCallback) {
        val controller = getConnectedController()
        val handledByConnectedController = controller?.let { connected ->
            val result = AttachResult()
            // A connected controller means onCreate() ran, and onCreate() sets lifecycleOwner before
            // controllerFuture.
            callback.attach(result, connected, this.lifecycleOwner!!.lifecycleRegistry)
            result.handled
        } ?: false
        if (controller == null || !handledByConnectedController) {
            require(!callbacks.entries.containsKey(callback)) { "cannot add same callback twice" }
            // With no lifecycle given, the callback is stored with a null value instead of a
            // LifecycleBoundCallback.
            callbacks.entries[callback] = lifecycleOwner?.let {
                LifecycleBoundCallback(callbacks, it, callback)
            }
        }
    }

    fun getConnectedController(): MediaController? {
        val future = controllerFuture
        // Returns null until the future is done and its value is not a Cancellation, so get() never
        // runs on an unfinished future.
        if (future != null && future.isDone && future.value !is Cancellation) {
            return future.get()
        }
        return null
    }

    override fun onCustomCommand(
        controller: MediaController,
        sessionCommand: SessionCommand,
        commandParameters: Bundle,
    ): ListenableFuture<SessionResult> {
        // Asks each provider in turn until one returns a result other than -6
        var result: ListenableFuture<SessionResult>? = null
        val providerIterator = commandProviders.entries.keys.iterator()
        // A still-pending result also ends the loop, so only settled results with code -6 move on;
        // providers answering -6 and then a pending future yield that pending future.
        while (result == null || (result.isDone && result.get().resultCode == -6)) {
            result = providerIterator.next()
                .onCommand(
                    controller,
                    sessionCommand,
                    commandParameters,
                ) as ListenableFuture<SessionResult>
        }
        return result
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val future = controllerFuture
        // If the future is not done yet, it is cancelled instead of waited on. Either way the
        // future and the controller's lifecycle are cleared.
        if (future != null && future.isDone) {
            // A done holder whose value is a Cancellation fails here with IllegalStateException.
            check(future.value !is Cancellation) { "controllerFuture?.isCancelled != false" }
            future.get()?.release()
        } else {
            future?.cancel(true)
        }
        onCleared()
    }

}
