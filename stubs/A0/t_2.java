// Stands in for media3's downstream-format event of a MediaSourceEventListener dispatch under the
// name the code uses: what it tells, kept for the event handler (HandlerWrapper) that posts it.
package A0;

import androidx.media3.exoplayer.source.MediaLoadData;

public final class t_2 {
    public final Object source;
    public final Object pair;
    public final MediaLoadData loadData;
    public final int kind;

    public t_2(Object source, Object pair, MediaLoadData loadData, int kind) {
        this.source = source;
        this.pair = pair;
        this.loadData = loadData;
        this.kind = kind;
    }
}
