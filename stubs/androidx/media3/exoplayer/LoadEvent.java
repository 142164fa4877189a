// Stands in for media3's load event (started 0, canceled 1, completed 2) of a
// MediaSourceEventListener dispatch: what it tells, kept for the event handler (HandlerWrapper)
// that posts it.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadEvent {
    public final Object source;
    public final Object pair;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData loadData;
    public final int kind;

    public LoadEvent(Object source, Object pair, LoadEventInfo loadInfo, MediaLoadData loadData, int kind) {
        this.source = source;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.kind = kind;
    }
}
