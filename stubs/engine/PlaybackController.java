// Stands in for media3's Player as PlayerStateUpdater uses it: register is addListener, unregister
// removeListener.
package engine;

import androidx.media3.common.Player;

public interface PlaybackController {
    void register(Player.Listener listener);

    void unregister(Player.Listener listener);
}
