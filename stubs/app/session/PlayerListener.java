// Stands in for the media3 session task that hands a restored queue to its callback: it holds the
// queue that DispatchTask hands on.
package app.session;

import androidx.media3.session.MediaSession.MediaItemsWithStartPosition;
import app.media.LastPlayedManager;

public final class PlayerListener {
    public final LastPlayedManager manager;
    public final MediaItemsWithStartPosition queue;
    public final boolean loop;

    public PlayerListener(LastPlayedManager manager, MediaItemsWithStartPosition queue, boolean loop) {
        this.manager = manager;
        this.queue = queue;
        this.loop = loop;
    }
}
