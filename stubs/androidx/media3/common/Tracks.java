// Stands in for media3's Tracks: the track groups of the current media and which of their tracks
// are selected. Real here as a plain holder; support levels and track types are left out.
package androidx.media3.common;

import java.util.List;

public final class Tracks {
    private final List<Group> groups;

    public Tracks(List<Group> groups) {
        this.groups = groups;
    }

    public List<Group> getGroups() {
        return this.groups;
    }

    public static final class Group {
        public final int length;
        private final TrackGroup mediaTrackGroup;
        private final boolean[] trackSelected;

        /**
         * trackSelected is not checked to have one entry per track; media3's Group checks the
         * array lengths.
         */
        public Group(TrackGroup mediaTrackGroup, boolean[] trackSelected) {
            this.length = mediaTrackGroup.length;
            this.mediaTrackGroup = mediaTrackGroup;
            this.trackSelected = trackSelected;
        }

        public TrackGroup getMediaTrackGroup() {
            return this.mediaTrackGroup;
        }

        public boolean isTrackSelected(int trackIndex) {
            return this.trackSelected[trackIndex];
        }
    }
}
