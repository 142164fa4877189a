/*
 * Finishes attaching playback callbacks once a controller is ready. It moves the controller
 * lifecycle owner's registry to RESUMED, hands each waiting callback a fresh AttachResult, and
 * removes from the registry the callbacks that report handled. Without a connected controller it
 * does nothing, and every callback keeps waiting for a later run.
 */
package app.dispatch;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Map;

import androidx.media3.session.MediaController;
import app.callback.PlaybackCallback;
import app.player.AttachResult;
import app.player3.ControllerLifecycleOwner;
import app.player3.PlaybackViewModel;

/**
 * Runs when the view model's controller future settles (kind 12): a connected controller starts
 * its lifecycle and takes the waiting callbacks; those it handles leave the registry.
 */
public final class ControllerSettledTask implements Runnable {
    public final Object future;
    public final Object viewModel;
    public final Object lifecycleOwner;
    public final int kind;

    public ControllerSettledTask(Object future, Object viewModel, Object lifecycleOwner, int kind) {
        this.future = future;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlaybackViewModel viewModel = (PlaybackViewModel) this.viewModel;
        MediaController controller = viewModel.getConnectedController();
        if (controller == null) {
            return;
        }
        // The registry is resumed before any attach, so an observer that a callback adds here is
        // brought straight up to RESUMED.
        androidx.lifecycle.LifecycleRegistry lifecycle = ((ControllerLifecycleOwner) this.lifecycleOwner).lifecycleRegistry;
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // The loop iterates a copy of the entries because it removes from the live map, which
        // would otherwise throw ConcurrentModificationException.
        for (Map.Entry<PlaybackCallback, ?> entry : new ArrayList<>(viewModel.getCallbacks().entries.entrySet())) {
            AttachResult result = new AttachResult();
            entry.getKey().attach(result, controller, lifecycle);
            if (result.handled) {
                viewModel.getCallbacks().entries.remove(entry.getKey());
            }
        }
    }
}
