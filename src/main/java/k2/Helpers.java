/*
 * Wraps a few library calls and builds the in-memory music library. loadLibrary queries the
 * device's audio rows once and turns each into a MediaItem, with its numeric columns in a Bundle.
 * It files every song four ways in one pass: the flat list, the album, artist and folder maps, and
 * a LibraryNode tree built through child. groups then turns each map into Album, Artist or Folder
 * objects, and everything goes into one SettingsSnapshot. No state is kept between calls.
 */
package k2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.google.common.base.Preconditions;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import app.library.Album;
import app.library.Artist;
import app.library.Folder;
import app.media.TrackMetadata;
import app.player.LibraryNode;
import app.player.SettingsSnapshot;
import androidx.media3.common.MediaItem;
import kotlin.jvm.functions.Function0;

/**
 * The app's static helpers.
 */
public final class Helpers {
    /** Checks 0 <= index <= size, as Guava's checkPositionIndex does. */
    public static int checkPositionIndex(int index, int size) {
        // Returns index unchanged when it lies in 0..size inclusive, so size itself passes as an
        // insertion point; otherwise Guava throws IndexOutOfBoundsException, and a negative size
        // throws IllegalArgumentException.
        return Preconditions.checkPositionIndex(index, size);
    }

    /** Runs action on view's thread after delayMillis (AndroidX's View.postDelayed); gives the Runnable. */
    public static Runnable postDelayed(android.view.View view, long delayMillis, Function0 action) {
        // The returned Runnable is the same object that is posted, so a caller can pass it to
        // removeCallbacks to cancel the pending action.
        Runnable runnable = new app.ui.ActionRunner(1, action);
        view.postDelayed(runnable, delayMillis);
        return runnable;
    }

    /** Turns on the cross-fade of an image request. */
    public static void crossfade(coil3.request.ImageRequest.Builder builder) {
        builder.crossfade = true;
    }

    /**
     * Reads the library from the device's media index: the music sorted by title, grouped by album,
     * artist and folder in order of first appearance, and the folder tree from the filesystem root.
     */
    public static SettingsSnapshot loadLibrary(Context context) {
        // The column order fixes the cursor indexes read below: 0 id, 1 path, 2 title, 3 artist, 4
        // album, 5 duration, 6 bit depth, 7 size, 8 and 9 dates, 10 year, 11 track, 12 MIME type;
        // inserting or reordering a column shifts every index.
        String[] projection = {"_id", "_data", "title", "artist", "album", "duration", "bits_per_sample",
                "_size", "date_added", "date_modified", "year", "track", "mime_type"};
        // Only rows with a non-zero is_music flag are returned, ordered by title, so the songs
        // list and every group keep title order.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, "is_music != 0", null, "title");
        List songs = new ArrayList();
        Map<String, List> albums = new LinkedHashMap<>();
        Map<String, List> artists = new LinkedHashMap<>();
        Map<String, List> folders = new LinkedHashMap<>();
        // The root node has an empty name, and each song's directory components hang beneath it.
        LibraryNode root = new LibraryNode("", new ArrayList(), new LinkedHashMap());
        // A null cursor yields an empty snapshot rather than an error.
        if (cursor != null) {
            // try-with-resources closes the cursor even if reading a row throws.
            try (cursor) {
                while (cursor.moveToNext()) {
                    File file = new File(cursor.getString(1));
                    Bundle extras = new Bundle();
                    extras.putLong("Duration", cursor.getLong(5));
                    extras.putInt("BitDepth", cursor.getInt(6));
                    // The sort keys: size, the dates (seconds) and the track number.
                    extras.putLong("Size", cursor.getLong(7));
                    extras.putLong("DateAdded", cursor.getLong(8));
                    extras.putLong("DateModified", cursor.getLong(9));
                    extras.putLong("Year", cursor.getLong(10));
                    extras.putLong("Track", cursor.getLong(11));
                    String artist = cursor.getString(3);
                    String album = cursor.getString(4);
                    // The cover is loaded from the song's own file (embedded, or an image beside it).
                    MediaItem song = new MediaItem(String.valueOf(cursor.getLong(0)), Uri.fromFile(file),
                            new TrackMetadata(cursor.getString(2), artist, album, Uri.fromFile(file), extras), cursor.getString(12));
                    songs.add(song);
                    // computeIfAbsent creates a list the first time a key appears, and
                    // LinkedHashMap keeps groups in first-appearance order, so the group holding
                    // the first title comes first. A null album or artist forms its own null-keyed
                    // group, because the map accepts null keys.
                    albums.computeIfAbsent(album, k -> new ArrayList()).add(song);
                    artists.computeIfAbsent(artist, k -> new ArrayList()).add(song);
                    // Folders are keyed on the parent directory's path string, so /x/Music/a.mp3
                    // goes under /x/Music.
                    folders.computeIfAbsent(file.getParent(), k -> new ArrayList()).add(song);
                    // Walks the parent path's name elements from the root, which Path iteration
                    // yields without the leading slash. For /x/Music/a.mp3 it visits x and then
                    // Music, creates any missing nodes, and adds the song to the Music node.
                    LibraryNode node = root;
                    for (Path name : file.toPath().getParent()) {
                        node = child(node, name.toString());
                    }
                    node.songs.add(song);
                }
            }
        }
        // Each of Album::new, Artist::new and Folder::new receives a group's name and its song
        // list.
        return new SettingsSnapshot(songs, groups(albums, Album::new), groups(artists, Artist::new),
                groups(folders, Folder::new), root);
    }

    /**
     * Finds or creates the child called name, so songs in the same folder share one node; a new
     * child starts with empty song and child collections.
     */
    private static LibraryNode child(LibraryNode node, String name) {
        LibraryNode child = (LibraryNode) node.children.get(name);
        if (child == null) {
            child = new LibraryNode(name, new ArrayList(), new LinkedHashMap());
            node.children.put(name, child);
        }
        return child;
    }

    /**
     * Converts each name-to-songs entry through make, keeping the map's iteration order; an empty
     * map gives an empty list.
     */
    private static List groups(Map<String, List> groups, BiFunction<String, List, Object> make) {
        List list = new ArrayList();
        groups.forEach((name, songs) -> list.add(make.apply(name, songs)));
        return list;
    }
}
