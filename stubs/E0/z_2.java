// Stands in for media3's load-error event of a MediaSourceEventListener dispatch under the name the
// code uses: what it tells, kept for the listener set (t0.p_2) that sends it.
package E0;

import java.io.IOException;

public final class z_2 {
    public final Object source;
    public final Object pair;
    public final n_2 loadInfo;
    public final s_2 loadData;
    public final IOException error;
    public final boolean wasCanceled;
    public final int kind;

    public z_2(Object source, Object pair, n_2 loadInfo, s_2 loadData, IOException error, boolean wasCanceled, int kind) {
        this.source = source;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }
}
