// Stands in for media3's Player as PlayerStateUpdater uses it: register is addListener, unregister
// removeListener.
package engine;

import q0.Z_2;

public interface PlaybackController {
    void register(Z_2 listener);

    void unregister(Z_2 listener);
}
