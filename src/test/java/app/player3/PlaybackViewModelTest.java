/*
 * Exercises PlaybackViewModel against a real service instance bound through the shadow
 * application. It covers connecting a MediaController and attaching callbacks added before and
 * after the connection. It also covers routing custom commands to registered providers and
 * cancelling a pending connection. The tests drive the view model by hand through onStart,
 * onCreate, onDestroy and onCleared, in the order each case needs. Connection results arrive only
 * when the main looper is idled.
 */
package app.player3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;

import java.util.NoSuchElementException;

import org.jalvaro.player.logic.services.JalvaroPlaybackService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;
import app.callback.PlaybackCallback;
import app.player.AttachResult;

@RunWith(RobolectricTestRunner.class)
public class PlaybackViewModelTest {
    private final LifecycleOwner owner = () -> null;
    private Application application;
    private JalvaroPlaybackService service;

    /** Answers commands with its code and, when handles is set, binds on attach. */
    static final class Callback implements PlaybackCallback {
        final int code;
        final boolean handles;
        /**
         * Set by attach, so a test can see which controller a callback was bound to.
         */
        MediaController attachedTo;

        Callback(int code, boolean handles) {
            this.code = code;
            this.handles = handles;
        }

        @Override
        public void attach(AttachResult result, MediaController controller, androidx.lifecycle.LifecycleRegistry lifecycle) {
            attachedTo = controller;
            result.handled = handles;
        }

        @Override
        public Object onCommand(MediaController controller, SessionCommand command, Bundle args) {
            // Every command is answered at once with this callback's code, so the result code
            // shows which provider answered.
            return Futures.immediateFuture(new SessionResult(code));
        }
    }

    @Before
    public void startService() {
        application = RuntimeEnvironment.getApplication();
        // Registering the created service's binder makes bindService from the view model reach
        // this instance, so its session can be compared with the controller's.
        service = Robolectric.buildService(JalvaroPlaybackService.class).create().get();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, JalvaroPlaybackService.class), service.onBind(null));
    }

    @Test
    public void connectsAControllerToTheServiceAndHandsItTheWaitingCallbacks() throws Exception {
        PlaybackViewModel viewModel = new PlaybackViewModel(application);
        viewModel.onStart(owner);
        Callback waiting = new Callback(0, true);
        // Added after onStart but before any controller exists, the callback waits in the entries;
        // adding the same one twice throws.
        viewModel.addCallback(null, waiting);
        assertThrows(IllegalArgumentException.class, () -> viewModel.addCallback(null, waiting));

        viewModel.onCreate(owner);
        // The controller stays null until the main looper delivers the bind and the connection.
        assertNull(viewModel.getConnectedController());
        shadowOf(Looper.getMainLooper()).idle();

        MediaController controller = viewModel.getConnectedController();
        assertNotNull(controller);
        assertSame(service.mediaSession, controller.session);
        // On connect the waiting callback is attached; because it reports handled it leaves the
        // entries, and the controller's lifecycle owner is resumed.
        assertSame(controller, waiting.attachedTo);
        assertFalse(viewModel.getCallbacks().entries.containsKey(waiting));
        assertEquals(Lifecycle.State.RESUMED, viewModel.getLifecycleOwner().lifecycleRegistry.getCurrentState());

        Callback unhandled = new Callback(0, false);
        // Added after connecting, the callback is attached at once; because it reports unhandled
        // it stays in the entries.
        viewModel.addCallback(null, unhandled);
        assertSame(controller, unhandled.attachedTo);
        assertTrue(viewModel.getCallbacks().entries.containsKey(unhandled));

        ControllerLifecycleOwner lifecycle = viewModel.getLifecycleOwner();
        // The lifecycle is captured beforehand because onCleared drops the controller; onDestroy
        // disconnects it from the session, and onCleared destroys the lifecycle.
        viewModel.onDestroy(owner);
        assertFalse(service.mediaSession.controllers.contains(controller));
        viewModel.onCleared();
        assertNull(viewModel.getConnectedController());
        assertEquals(Lifecycle.State.DESTROYED, lifecycle.lifecycleRegistry.getCurrentState());
    }

    @Test
    public void asksCommandProvidersInTurnUntilOneSupportsTheCommand() throws Exception {
        PlaybackViewModel viewModel = new PlaybackViewModel(application);
        SessionCommand command = new SessionCommand("get_lyrics", Bundle.EMPTY);
        // With no provider registered, finding one that supports the command throws
        // NoSuchElementException.
        assertThrows(NoSuchElementException.class, () -> viewModel.onCustomCommand(service.player, command, Bundle.EMPTY));
        // This provider answers -6, which media3 defines as not supported, so it is passed over;
        // after onStart another provider answers with 0.
        viewModel.getCommandProviders().register(new Callback(-6, false));
        viewModel.onStart(owner);
        assertEquals(0, viewModel.onCustomCommand(service.player, command, Bundle.EMPTY).get().resultCode);
    }

    @Test
    public void destroyBeforeConnectingCancelsTheController() {
        PlaybackViewModel viewModel = new PlaybackViewModel(application);
        // onCreate starts the connection, and onDestroy before any looper idle cancels and clears
        // the future; idling afterwards leaves no controller listening with this view model.
        viewModel.onCreate(owner);
        androidx.media3.session.MediaControllerHolder future = viewModel.getControllerFuture();
        viewModel.onDestroy(owner);
        assertTrue(future.isCancelled());
        assertNull(viewModel.getControllerFuture());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.mediaSession.controllers.stream().noneMatch(c -> c.listener == viewModel));
    }
}
