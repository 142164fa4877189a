/*
 * Stores the sort orders offered and leaves the numeric keys to subclasses; KeyComparator reads
 * them by casting the manager's target to this type.
 */
package app.types;

import app.metadata.TrackInfo;

import java.util.Set;

/**
 * What a list's items can be sorted by (types, a set of SortOrder) and the sort keys read from
 * each item.
 */
public abstract class SupportedTypes implements TrackInfo {
    public final Set types;

    public SupportedTypes(Set types) {
        this.types = types;
    }

    public abstract long getSize(Object item);

    public abstract long getAddDate(Object item);

    public abstract long getReleaseDate(Object item);

    public abstract long getModifiedDate(Object item);

    /** Disc and track number in one key, disc first. */
    public abstract long getDiscAndTrack(Object item);
}
