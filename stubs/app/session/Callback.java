// Stands in for media3 session's callback that a restored queue is handed to: the session plays it.
package app.session;

import androidx.media3.session.MediaSession.MediaItemsWithStartPosition;

public interface Callback {
    void play(MediaItemsWithStartPosition queue);
}
