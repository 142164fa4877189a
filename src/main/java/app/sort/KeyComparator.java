/*
 * Compares items by a long key chosen by kind, reading every key except the rank from the
 * manager's target as SupportedTypes. Paired kinds share a key, so one comparator serves both
 * directions of a sort.
 */
package app.sort;

import app.media.LastPlayedManager;
import app.types.SupportedTypes;
import app.ui2.SortKeyProvider;

import java.util.Comparator;

/**
 * Orders items ascending by a number, picked by kind: 0 the rank from the manager's key provider,
 * 1 and 2 the size, 3 and 4 the add date, 5 and 6 the release date, 7 and 8 the modified date, any
 * other the disc and track. createSort reverses the odd kinds for the descending orders.
 */
public final class KeyComparator implements Comparator {
    public final LastPlayedManager manager;
    public final int kind;

    public KeyComparator(LastPlayedManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Long.compare avoids subtracting keys, which could overflow: sizes 1200 and 800 give a
        // positive result, putting 800 first.
        return Long.compare(key(obj), key(obj2));
    }

    private long key(Object item) {
        // Cast before the switch, so manager.target must be a SupportedTypes even for kind 0.
        SupportedTypes types = (SupportedTypes) this.manager.target;
        switch (this.kind) {
            case 0:
                return ((SortKeyProvider) this.manager.source).getRank(item);
            case 1:
            case 2:
                return types.getSize(item);
            case 3:
            case 4:
                return types.getAddDate(item);
            case 5:
            case 6:
                return types.getReleaseDate(item);
            case 7:
            case 8:
                return types.getModifiedDate(item);
            default:
                return types.getDiscAndTrack(item);
        }
    }
}
