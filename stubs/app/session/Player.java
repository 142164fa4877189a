// Stands in for media3 session's MediaItemsWithStartPosition under the name LastPlayedManager
// uses: it is androidx.media3.session.MediaSession.MediaItemsWithStartPosition (a the items, b the start index, c the start position in ms).
package app.session;

import java.util.List;

public class Player extends androidx.media3.session.MediaSession.MediaItemsWithStartPosition {
    public Player(List mediaItems, int startIndex, long startPositionMs) {
        super(mediaItems, startIndex, startPositionMs);
    }
}
