// Stands in for media3's playback session manager; only its shared random source, used for
// session ids, is here.
package z0;

import java.util.Random;

public final class e_2 {
    public static final Random i = new Random();
}
