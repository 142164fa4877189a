// Stands in for media3's MediaSourceList as its ForwardingEventListener uses it: eventHandler posts
// the listener's events (the AnalyticsCollector's calls there).
package androidx.media3.exoplayer;

import java.util.ArrayList;
import java.util.List;

public class MediaSourceList {
    public final Object eventHandler;

    public MediaSourceList(Object eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * media3's MediaSourceList.MediaSourceHolder: its uid, the ids (MediaSource.MediaPeriodId) of
     * its active periods and the index of its first window.
     */
    public static class MediaSourceHolder {
        public final Object uid;
        public final List<Object> activeMediaPeriodIds = new ArrayList<>();
        public int firstWindowIndexInChild;

        /**
         * Takes the uid as given; media3's holder makes a fresh Object uid.
         */
        public MediaSourceHolder(Object uid) {
            this.uid = uid;
        }
    }
}
