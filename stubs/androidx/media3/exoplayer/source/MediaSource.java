// Stands in for media3's MediaSource; only its Factory type (made by reflection or held) and its
// MediaPeriodId are used.
package androidx.media3.exoplayer.source;

public interface MediaSource {
    interface Factory {
    }

    /** media3's MediaSource.MediaPeriodId: the period's uid and its window sequence number. */
    class MediaPeriodId {
        public final Object periodUid;
        public final long windowSequenceNumber;

        /**
         * Keeps no ad indices, unlike media3's MediaPeriodId.
         */
        public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
            this.periodUid = periodUid;
            this.windowSequenceNumber = windowSequenceNumber;
        }

        public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
            return this.periodUid.equals(newPeriodUid) ? this : new MediaPeriodId(newPeriodUid, this.windowSequenceNumber);
        }
    }
}
