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

import androidx.lifecycle.o_2;
import androidx.lifecycle.w_2;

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
import app.executor.n_2;
import app.player.AttachResult;

@RunWith(RobolectricTestRunner.class)
public class PlaybackViewModelTest {
    private final w_2 owner = new w_2() {};
    private Application application;
    private JalvaroPlaybackService service;

    /** Answers commands with its code and, when handles is set, binds on attach. */
    static final class Callback implements PlaybackCallback {
        final int code;
        final boolean handles;
        MediaController attachedTo;

        Callback(int code, boolean handles) {
            this.code = code;
            this.handles = handles;
        }

        @Override
        public void attach(AttachResult result, MediaController controller, androidx.lifecycle.y_2 lifecycle) {
            attachedTo = controller;
            result.handled = handles;
        }

        @Override
        public Object onCommand(MediaController controller, SessionCommand command, Bundle args) {
            return n_2.immediate(new SessionResult(code));
        }
    }

    @Before
    public void startService() {
        application = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(JalvaroPlaybackService.class).create().get();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, JalvaroPlaybackService.class), service.onBind(null));
    }

    @Test
    public void connectsAControllerToTheServiceAndHandsItTheWaitingCallbacks() throws Exception {
        PlaybackViewModel viewModel = new PlaybackViewModel(application);
        viewModel.e(owner);
        Callback waiting = new Callback(0, true);
        viewModel.addCallback(null, waiting);
        assertThrows(IllegalArgumentException.class, () -> viewModel.addCallback(null, waiting));

        viewModel.n(owner);
        assertNull(viewModel.getConnectedController());
        shadowOf(Looper.getMainLooper()).idle();

        MediaController controller = viewModel.getConnectedController();
        assertNotNull(controller);
        assertSame(service.mediaSession, controller.session);
        assertSame(controller, waiting.attachedTo);
        assertFalse(viewModel.getCallbacks().entries.containsKey(waiting));
        assertEquals(o_2.RESUMED, viewModel.getLifecycleOwner().lifecycleRegistry.d);

        Callback unhandled = new Callback(0, false);
        viewModel.addCallback(null, unhandled);
        assertSame(controller, unhandled.attachedTo);
        assertTrue(viewModel.getCallbacks().entries.containsKey(unhandled));

        ControllerLifecycleOwner lifecycle = viewModel.getLifecycleOwner();
        viewModel.l(owner);
        assertFalse(service.mediaSession.controllers.contains(controller));
        viewModel.onCleared();
        assertNull(viewModel.getConnectedController());
        assertEquals(o_2.DESTROYED, lifecycle.lifecycleRegistry.d);
    }

    @Test
    public void asksCommandProvidersInTurnUntilOneSupportsTheCommand() throws Exception {
        PlaybackViewModel viewModel = new PlaybackViewModel(application);
        SessionCommand command = new SessionCommand("get_lyrics", Bundle.EMPTY);
        assertThrows(NoSuchElementException.class, () -> viewModel.onCustomCommand(service.player, command, Bundle.EMPTY));
        viewModel.getCommandProviders().register(new Callback(-6, false));
        viewModel.e(owner);
        assertEquals(0, viewModel.onCustomCommand(service.player, command, Bundle.EMPTY).get().resultCode);
    }

    @Test
    public void destroyBeforeConnectingCancelsTheController() {
        PlaybackViewModel viewModel = new PlaybackViewModel(application);
        viewModel.n(owner);
        androidx.media3.session.MediaControllerHolder future = viewModel.getControllerFuture();
        viewModel.l(owner);
        assertTrue(future.isCancelled());
        assertNull(viewModel.getControllerFuture());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.mediaSession.controllers.stream().noneMatch(c -> c.listener == viewModel));
    }
}
