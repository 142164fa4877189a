// Stands in for media3's downstream-format event of a MediaSourceEventListener dispatch: what it
// tells, kept for the event handler (HandlerWrapper) that posts it.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.source.MediaLoadData;

public final class DownstreamFormatEvent {
    public final Object source;
    public final Object pair;
    public final MediaLoadData loadData;
    public final int kind;

    public DownstreamFormatEvent(Object source, Object pair, MediaLoadData loadData, int kind) {
        this.source = source;
        this.pair = pair;
        this.loadData = loadData;
        this.kind = kind;
    }
}
