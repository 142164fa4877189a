// Stands in for media3's Player.Listener events the dispatchers send; it extends
// androidx.media3.common.Player.Listener, the listener under its own name.
package media;

import androidx.media3.common.Player;

public interface PlayerListener extends Player.Listener {
    default void onValueChanged(Object value) {
    }

    default void onParametersChanged(PlayerParameters parameters) {
    }
}
