// Stands in for media3's load-error event of a MediaSourceEventListener dispatch: what it tells,
// kept for the event handler (HandlerWrapper) that posts it.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;

public final class LoadErrorEvent {
    public final Object source;
    public final Object pair;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData loadData;
    public final IOException error;
    public final boolean wasCanceled;
    public final int kind;

    public LoadErrorEvent(Object source, Object pair, LoadEventInfo loadInfo, MediaLoadData loadData, IOException error, boolean wasCanceled, int kind) {
        this.source = source;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }
}
