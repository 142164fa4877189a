/*
 * Builds a small music folder of generated WAV files and indexes it through MediaIndexProvider. It
 * then loads it with Helpers.loadLibrary and checks all five results: songs sorted by title,
 * albums, artists, folders, and a path tree from the filesystem root. The public wav helper is
 * shared with other tests that need real tagged audio.
 */
package k2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.os.Bundle;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.library.Album;
import app.library.Artist;
import app.library.Folder;
import app.media.TrackMetadata;
import app.player.LibraryNode;
import app.player.SettingsSnapshot;
import mediastore.MediaIndexProvider;
import androidx.media3.common.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class LibraryLoaderTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** A mono 8 kHz PCM WAV file of the given length, tagged by jaudiotagger when title is given. */
    public static File wav(File file, int bits, int millis, String title, String artist, String album) throws Exception {
        file.getParentFile().mkdirs();
        int bytes = bits / 8;
        // At 8 kHz mono there are 8 samples per millisecond, times bytes per sample; 16 bits for
        // 250 ms gives 4000 bytes.
        int dataSize = 8 * millis * bytes;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            // The RIFF size counts the 36 header bytes after it plus the data. DataOutputStream
            // writes big-endian, so every little-endian WAV field is byte-reversed.
            out.writeInt(Integer.reverseBytes(36 + dataSize));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            // Format 1 (PCM), then 1 channel.
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(8000));
            // The byte rate is the sample rate times the block align, which for one channel equals
            // the bytes per sample.
            out.writeInt(Integer.reverseBytes(8000 * bytes));
            out.writeShort(Short.reverseBytes((short) bytes));
            out.writeShort(Short.reverseBytes((short) bits));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataSize));
            out.write(new byte[dataSize]);
        }
        // With a null title the file stays untagged, as two.wav is below.
        if (title != null) {
            AudioFile audio = AudioFileIO.read(file);
            Tag tag = audio.getTagOrCreateAndSetDefault();
            tag.setField(FieldKey.TITLE, title);
            tag.setField(FieldKey.ARTIST, artist);
            tag.setField(FieldKey.ALBUM, album);
            audio.commit();
        }
        return file;
    }

    private static List<String> titles(List songs) {
        List<String> titles = new ArrayList<>();
        for (Object song : songs) {
            titles.add(String.valueOf(((MediaItem) song).metadata.title));
        }
        return titles;
    }

    @Test
    public void loadsTheIndexedFolderAsSongsAlbumsArtistsFoldersAndTree() throws Exception {
        MediaIndexProvider provider = Robolectric.setupContentProvider(MediaIndexProvider.class, "media");
        File root = temp.getRoot();
        File one = wav(new File(root, "a/one.wav"), 16, 250, "Zeta", "Ann", "First");
        wav(new File(root, "a/two.wav"), 8, 500, null, null, null);
        wav(new File(root, "b/three.wav"), 16, 100, "Alpha", "Bob", "First");
        Files.write(new File(root, "a/notes.txt").toPath(), "not audio".getBytes());
        // Only the three WAV files are counted; notes.txt is skipped.
        assertEquals(3, provider.index(root));

        SettingsSnapshot library = Helpers.loadLibrary(RuntimeEnvironment.getApplication());

        // Sorted by title; an untagged file is titled by its name.
        assertEquals(Arrays.asList("Alpha", "Zeta", "two"), titles(library.first));
        MediaItem zeta = (MediaItem) library.first.get(1);
        assertEquals(Uri.fromFile(one), zeta.uri);
        TrackMetadata tags = zeta.metadata;
        assertEquals("Ann", String.valueOf(tags.artist));
        assertEquals("First", String.valueOf(tags.albumTitle));
        // Duration in milliseconds and bit depth match what wav wrote into the header: 250 and 16.
        assertEquals(250L, tags.extras.getLong("Duration"));
        assertEquals(16, tags.extras.getInt("BitDepth"));
        Bundle two = ((MediaItem) library.first.get(2)).metadata.extras;
        assertEquals(500L, two.getLong("Duration"));
        assertEquals(8, two.getInt("BitDepth"));

        Album first = (Album) library.second.get(0);
        assertEquals("First", first.name);
        assertEquals(Arrays.asList("Alpha", "Zeta"), titles(first.songs));
        // The untagged song forms a second album with a null name.
        assertNull(((Album) library.second.get(1)).name);
        // Bob comes before Ann, so artists are not in alphabetical order; the untagged song gives
        // a null artist last.
        assertEquals(Arrays.asList("Bob", "Ann", null), Arrays.asList(((Artist) library.third.get(0)).name,
                ((Artist) library.third.get(1)).name, ((Artist) library.third.get(2)).name));
        // Index 1 is folder a, holding its two songs in title order.
        Folder a = (Folder) library.fourth.get(1);
        assertEquals(new File(root, "a").getPath(), a.name);
        assertEquals(Arrays.asList("Zeta", "two"), titles(a.songs));

        // The tree runs from the filesystem root down to the two folders.
        LibraryNode node = library.fifth;
        assertEquals("", node.name);
        // Walks every component of the temp root path and checks that each level has a single
        // child, so nothing branches above the two folders.
        for (Path name : root.toPath()) {
            assertEquals(1, node.children.size());
            node = (LibraryNode) node.children.get(name.toString());
        }
        // The keys come out as b then a, not alphabetically.
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(node.children.keySet()));
        assertEquals(Arrays.asList("Zeta", "two"), titles(((LibraryNode) node.children.get("a")).songs));
        // Songs hang only on the leaf folders, so their shared parent holds none.
        assertEquals(0, node.songs.size());
        provider.shutdown();
    }
}
