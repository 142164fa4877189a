/*
 * Reads text keys from the MediaItem's metadata fields and number keys from its extras Bundle
 * under fixed names. Missing metadata gives null texts, and missing metadata, extras or key reads
 * as 0, so such items sort before any positive key in ascending order. The album artist is the
 * track artist.
 */
package app.types;

import android.os.Bundle;

import java.util.EnumSet;

import app.media.TrackMetadata;
import app.ui2.SortOrder;
import androidx.media3.common.MediaItem;

/**
 * The sort keys of songs, read from their metadata and its extras: title, artist, album, size, the
 * added and modified dates, the year as release date and the track number.
 */
public final class SongTypes extends SupportedTypes {
    public SongTypes() {
        // The eight orders offered for songs; KeyComparator and the text sorts pick among these.
        super(EnumSet.of(SortOrder.ByTitleAscending, SortOrder.ByArtistAscending, SortOrder.ByAlbumTitleAscending,
                SortOrder.BySizeDescending, SortOrder.ByAddDateDescending, SortOrder.ByReleaseDateDescending,
                SortOrder.ByModifiedDateDescending, SortOrder.ByDiscAndTrack));
    }

    private static TrackMetadata metadata(Object item) {
        // Every item must be a MediaItem; anything else throws ClassCastException here.
        return ((MediaItem) item).metadata;
    }

    private static String text(CharSequence text) {
        return text != null ? text.toString() : null;
    }

    private static long extra(Object item, String key) {
        Bundle extras = metadata(item) != null ? metadata(item).extras : null;
        // Bundle.getLong returns 0 for an absent key, so an item without "Size" counts as size 0.
        return extras != null ? extras.getLong(key) : 0;
    }

    @Override
    public String getTitle(Object item) {
        return metadata(item) != null ? text(metadata(item).title) : null;
    }

    @Override
    public String getArtist(Object item) {
        return metadata(item) != null ? text(metadata(item).artist) : null;
    }

    @Override
    public String getAlbumTitle(Object item) {
        return metadata(item) != null ? text(metadata(item).albumTitle) : null;
    }

    @Override
    public String getAlbumArtist(Object item) {
        return getArtist(item);
    }

    @Override
    public long getSize(Object item) {
        return extra(item, "Size");
    }

    @Override
    public long getAddDate(Object item) {
        return extra(item, "DateAdded");
    }

    @Override
    public long getReleaseDate(Object item) {
        return extra(item, "Year");
    }

    @Override
    public long getModifiedDate(Object item) {
        return extra(item, "DateModified");
    }

    @Override
    public long getDiscAndTrack(Object item) {
        // The single "Track" extra serves as the whole disc-and-track key.
        return extra(item, "Track");
    }
}
