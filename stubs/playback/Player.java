// Stands in for media3 session's MediaItemsWithStartPosition under the name PlayerStateUpdater
// uses: it is androidx.media3.session.MediaSession.MediaItemsWithStartPosition and app.session.Player (a the items, b the start index, c the start position in ms).
package playback;

import java.util.List;

public final class Player extends app.session.Player {
    public Player(List mediaItems, int startIndex, long startPositionMs) {
        super(mediaItems, startIndex, startPositionMs);
    }
}
