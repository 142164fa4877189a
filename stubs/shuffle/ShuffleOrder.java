// Stands in for media3's ShuffleOrder (androidx.media3.exoplayer.source) under the name the code
// uses; only the members the engine calls (its next and previous): -1 where there is none.
package shuffle;

public interface ShuffleOrder {
    int getNextIndex(int index);

    int getPreviousIndex(int index);

    int getFirstIndex();

    int getLastIndex();
}
