// Stands in for media3 session's MediaItemsWithStartPosition: a the items, b the start index, c the
// start position in milliseconds. app.session.Player and playback.Player are it under other names.
package Z0;

import java.util.List;

public class U0_2 {
    public final List a;
    public final int b;
    public final long c;

    public U0_2(List mediaItems, int startIndex, long startPositionMs) {
        this.a = mediaItems;
        this.b = startIndex;
        this.c = startPositionMs;
    }
}
