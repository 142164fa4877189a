/*
 * Checks the comparators that LastPlayedManager builds from SupportedTypes getters for each
 * SortOrder, and which orders it reports as supported. Three songs with chosen keys and ties are
 * sorted from the input order B, C, A, and the result is compared as a string of their names. The
 * constructor's rank function adds NaturalOrder, and its boolean swaps the title orders for the
 * native ones.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.types.SupportedTypes;
import app.ui2.SortOrder;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class LastPlayedManagerTest {
    /**
     * Each field holds one sortable key, read back by the getters in types().
     */
    private static final class Song {
        final String name, title, artist, album, albumArtist;
        final long size, added, released, modified, discTrack;
        final int rank;

        Song(String name, String title, String artist, String album, String albumArtist, long size, long added,
                long released, long modified, long discTrack, int rank) {
            this.name = name; this.title = title; this.artist = artist; this.album = album;
            this.albumArtist = albumArtist; this.size = size; this.added = added; this.released = released;
            this.modified = modified; this.discTrack = discTrack; this.rank = rank;
        }
    }

    private static final Song A = new Song("A", "apple", "Zed", "Mid", "X", 30, 1, 200, 20, 102, 1);
    private static final Song B = new Song("B", "Banana", "zed", "Mid", "X", 10, 3, 300, 10, 101, 2);
    private static final Song C = new Song("C", "cherry", null, "Alpha", "Y", 20, 2, 100, 30, 201, 0);
    /**
     * Every order except the natural and native ones; each test adds those to match how the
     * manager was built.
     */
    private static final Set<SortOrder> BASE =
            EnumSet.complementOf(EnumSet.of(SortOrder.NaturalOrder, SortOrder.NativeOrder, SortOrder.NativeOrderDescending));

    private static SupportedTypes types() {
        return new SupportedTypes(BASE) {
            public String getTitle(Object item) { return ((Song) item).title; }
            public String getArtist(Object item) { return ((Song) item).artist; }
            public String getAlbumTitle(Object item) { return ((Song) item).album; }
            public String getAlbumArtist(Object item) { return ((Song) item).albumArtist; }
            public long getSize(Object item) { return ((Song) item).size; }
            public long getAddDate(Object item) { return ((Song) item).added; }
            public long getReleaseDate(Object item) { return ((Song) item).released; }
            public long getModifiedDate(Object item) { return ((Song) item).modified; }
            public long getDiscAndTrack(Object item) { return ((Song) item).discTrack; }
        };
    }

    private static void assertSorted(LastPlayedManager manager, SortOrder order, String expected) {
        // A fresh list in the same input order each time, so an order that keeps the input shows
        // as BCA.
        List<Song> songs = new ArrayList<>(List.of(B, C, A));
        songs.sort(manager.createSort(order));
        StringBuilder names = new StringBuilder();
        songs.forEach(song -> names.append(song.name));
        assertEquals(order.name(), expected, names.toString());
    }

    @Test
    public void everyOrderSortsByItsKeyWithItsTieBreakers() {
        // The rank function gives C 0, A 1 and B 2, which is the order NaturalOrder follows.
        LastPlayedManager manager = new LastPlayedManager(types(), item -> ((Song) item).rank, false);
        Set<SortOrder> supported = EnumSet.copyOf(BASE);
        supported.add(SortOrder.NaturalOrder);
        // Passing a rank function adds NaturalOrder to the orders given to SupportedTypes.
        assertEquals(supported, manager.getSupportedTypes());
        // Ties: A and B share artist (any case), album and album artist; C has no artist ("").
        String[][] expected = {
            {"ByTitleDescending", "CBA"}, {"ByTitleAscending", "ABC"},
            {"ByArtistDescending", "BAC"}, {"ByArtistAscending", "CAB"},
            {"ByAlbumTitleDescending", "BAC"}, {"ByAlbumTitleAscending", "CBA"},
            {"ByAlbumArtistDescending", "CBA"}, {"ByAlbumArtistAscending", "BAC"},
            {"BySizeDescending", "ACB"}, {"BySizeAscending", "BCA"}, {"NaturalOrder", "CAB"},
            {"ByAddDateDescending", "BCA"}, {"ByAddDateAscending", "ACB"},
            {"ByReleaseDateDescending", "BAC"}, {"ByReleaseDateAscending", "CAB"},
            {"ByModifiedDateDescending", "CAB"}, {"ByModifiedDateAscending", "BAC"},
            {"ByDiscAndTrack", "BAC"}, {"None", "BCA"}};
        // Titles compare without regard to case: "apple", "Banana", "cherry" give ABC ascending,
        // where a plain compare would put "Banana" first. The artist tie between A and B flips
        // with the direction, while album and album-artist ties keep B before A both ways. Sizes
        // 10, 20 and 30 give BCA, and None keeps the input order.
        for (String[] row : expected) {
            assertSorted(manager, SortOrder.valueOf(row[0]), row[1]);
        }
        // An order missing from the supported set throws instead of being ignored.
        assertThrows(IllegalArgumentException.class, () -> manager.createSort(SortOrder.NativeOrder));
    }

    @Test
    public void reverseSwapsTheTitleOrdersForTheNativeOnes() {
        // There is no rank function, so NaturalOrder is left out of the supported set and rejected
        // below.
        LastPlayedManager manager = new LastPlayedManager(types(), null, true);
        Set<SortOrder> supported = EnumSet.copyOf(BASE);
        supported.removeAll(EnumSet.of(SortOrder.ByTitleAscending, SortOrder.ByTitleDescending));
        supported.addAll(EnumSet.of(SortOrder.NativeOrder, SortOrder.NativeOrderDescending));
        assertEquals(supported, manager.getSupportedTypes());
        // The native descending order yields no comparator at all.
        assertNull(manager.createSort(SortOrder.NativeOrderDescending));
        assertThrows(IllegalArgumentException.class, () -> manager.createSort(SortOrder.ByTitleAscending));
        assertThrows(IllegalArgumentException.class, () -> manager.createSort(SortOrder.NaturalOrder));
        // Equal artists fall back to the native order, which keeps them as they came (B before A).
        assertSorted(manager, SortOrder.ByArtistAscending, "CBA");
    }
}
