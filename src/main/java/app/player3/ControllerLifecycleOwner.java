package app.player3;

import androidx.lifecycle.w_2;
import androidx.lifecycle.y_2;

/**
 * The lifecycle of a playback controller: it leaves INITIALIZED when the controller connects and is
 * destroyed when the controller goes.
 */
public final class ControllerLifecycleOwner implements w_2 {
    public final y_2 lifecycleRegistry = new y_2(this);
}
