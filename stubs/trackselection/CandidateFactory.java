// Stands in for media3's DefaultTrackSelector.TrackInfo.Factory.
package trackselection;

import com.google.common.collect.ImmutableList;

import media.TrackGroupInfo;

public interface CandidateFactory {
    ImmutableList<Object> getItem(int i, TrackGroupInfo trackGroup, int[] supports);
}
