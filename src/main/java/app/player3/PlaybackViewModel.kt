package app.player3

import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.e_2
import androidx.lifecycle.o_2
import androidx.lifecycle.p_2
import androidx.lifecycle.w_2
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.session.MediaController
import androidx.media3.session.MediaControllerHolder
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.media3.session.SessionToken
import app.callback.PlaybackCallback
import app.dispatch.t_2
import app.player.AttachResult
import app.player.CallbackRegistry
import app.player.DefaultCallback
import app.player.LifecycleBoundCallback
import app.executor.a_2
import app.executor.v_2
import Z0.u_2
import org.jalvaro.player.JalvaroApplication
import org.jalvaro.player.logic.services.JalvaroPlaybackService

class PlaybackViewModel(application: Application) :
    AndroidViewModel(application), MediaController.Listener, e_2 {

    var lifecycleOwner: ControllerLifecycleOwner? = null
    var controllerFuture: MediaControllerHolder? = null

    val commandProviders = CallbackRegistry()
    val callbacks = CallbackRegistry()

    override fun n(owner: w_2) {
        val application = getApplication<JalvaroApplication>()
        val component = ComponentName(application, JalvaroPlaybackService::class.java)
        val sessionToken = SessionToken(application, component)

        val lifecycle = ControllerLifecycleOwner().also {
            lifecycleOwner = it
        }
        val looper = Util.getCurrentOrMainLooper()
        val future = MediaControllerHolder(looper)
        val tokenSupport = sessionToken
            .takeIf { it.impl.isLegacySession() }
            ?.let { app.dispatch.z_2(13, DataSourceBitmapLoader(application)) }
        val controller = MediaController(
            application,
            sessionToken,
            Bundle.EMPTY,
            this,
            looper,
            future,
            tokenSupport,
        )
        val setupTask = u_2(future, controller, 0)
        Util.postOrRun(Handler(looper), setupTask)

        val connectTask = t_2(future, this, lifecycle, 12)
        future.addListener(connectTask, G.e_2.c(application))
        controllerFuture = future
    }

    override fun onCleared() {
        lifecycleOwner?.let {
            val registry = it.lifecycleRegistry
            // Only move to DESTROYED once the lifecycle has left its initial state
            if (registry.d != o_2.INITIALIZED) {
                registry.h(o_2.DESTROYED)
            }
        }
        // After this, getConnectedController() returns null, so addCallback only stores callbacks
        // in the registry.
        lifecycleOwner = null
        controllerFuture = null
    }

    override fun e(owner: w_2) {
        // This gives onCustomCommand() at least one provider to ask, so the loop there has something to iterate.
        commandProviders.register(DefaultCallback())
        callbacks.register(DefaultCallback())
    }

    fun addCallback(lifecycleOwner: p_2?, callback: PlaybackCallback) {
        val controller = getConnectedController()
        val handledByConnectedController = controller?.let { connected ->
            val result = AttachResult()
            // A connected controller means n() ran, and n() sets lifecycleOwner before
            // controllerFuture.
            callback.attach(result, connected, this.lifecycleOwner!!.lifecycleRegistry)
            result.handled
        } ?: false
        // The callback goes into the registry when no controller is connected or the connected one
        // did not handle it. Adding it twice throws IllegalArgumentException, and a null owner
        // stores a null binding.
        if (controller == null || !handledByConnectedController) {
            require(!callbacks.entries.containsKey(callback)) { "cannot add same callback twice" }
            callbacks.entries[callback] = lifecycleOwner?.let {
                LifecycleBoundCallback(callbacks, it, callback)
            }
        }
    }

    fun getConnectedController(): MediaController? {
        val future = controllerFuture
        // Returns null until the future is done and its value is not an a_2, so get() never runs on an
        // unfinished future.
        if (future != null && future.isDone && future.value !is a_2) {
            return future.get()
        }
        return null
    }

    override fun onCustomCommand(
        controller: MediaController,
        sessionCommand: SessionCommand,
        commandParameters: Bundle,
    ): v_2<SessionResult> {
        // Asks each provider in turn until one returns a result other than -6
        var result: v_2<SessionResult>? = null
        val providerIterator = commandProviders.entries.keys.iterator()
        // A result that is not done yet also ends the loop and is returned pending. If every
        // provider returns -6, or none is registered, next() throws NoSuchElementException.
        while (result == null || (result.isDone && result.get().resultCode == -6)) {
            result = providerIterator.next()
                .onCommand(
                    controller,
                    sessionCommand,
                    commandParameters,
                ) as v_2<SessionResult>
        }
        return result
    }

    override fun l(owner: w_2) {
        val future = controllerFuture
        // If the future is not done yet, it is cancelled instead of waited on. Either way the
        // future and the controller's lifecycle are cleared.
        if (future != null && future.isDone) {
            check(future.value !is a_2) { "controllerFuture?.isCancelled != false" }
            future.get()?.release()
        } else {
            future?.cancel(true)
        }
        onCleared()
    }

}
