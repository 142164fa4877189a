// Stands in for media3's DefaultTrackSelector.TrackInfo: which track of which group, and its support.
package trackselection;

import media.TrackGroupInfo;

public final class TrackCandidate {
    public final int rendererIndex;
    public final TrackGroupInfo trackGroup;
    public final int trackIndex;
    public final SelectionParams params;
    public final int support;

    public TrackCandidate(int rendererIndex, TrackGroupInfo trackGroup, int trackIndex, SelectionParams params, int support) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.params = params;
        this.support = support;
    }
}
