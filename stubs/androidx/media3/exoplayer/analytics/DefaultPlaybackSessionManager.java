// Stands in for media3's DefaultPlaybackSessionManager; only its shared random source, used for
// session ids, is here.
package androidx.media3.exoplayer.analytics;

import java.util.Random;

public final class DefaultPlaybackSessionManager {
    /**
     * Public here; private in media3.
     */
    public static final Random RANDOM = new Random();
}
