// Stands in for media3's DefaultTrackSelector.TrackInfo.Factory.
package trackselection;

import collect.SimpleList;
import media.TrackGroupInfo;

public interface CandidateFactory {
    SimpleList getItem(int i, TrackGroupInfo trackGroup, int[] supports);
}
