package app.dispatch;

import androidx.lifecycle.o_2;

import java.util.ArrayList;
import java.util.Map;

import androidx.media3.session.MediaController;
import app.callback.PlaybackCallback;
import app.player.AttachResult;
import app.player3.ControllerLifecycleOwner;
import app.player3.PlaybackViewModel;

/**
 * A task whose work is picked by kind. Kind 12 runs when the view model's controller future
 * settles: a connected controller starts its lifecycle and takes the waiting callbacks; those it
 * handles leave the registry.
 */
public final class t_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public t_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlaybackViewModel viewModel = (PlaybackViewModel) this.second;
        MediaController controller = viewModel.getConnectedController();
        if (controller == null) {
            return;
        }
        androidx.lifecycle.y_2 lifecycle = ((ControllerLifecycleOwner) this.third).lifecycleRegistry;
        lifecycle.h(o_2.RESUMED);
        for (Map.Entry<PlaybackCallback, ?> entry : new ArrayList<>(viewModel.getCallbacks().entries.entrySet())) {
            AttachResult result = new AttachResult();
            entry.getKey().attach(result, controller, lifecycle);
            if (result.handled) {
                viewModel.getCallbacks().entries.remove(entry.getKey());
            }
        }
    }
}
