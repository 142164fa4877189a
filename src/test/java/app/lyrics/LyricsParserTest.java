/*
 * Runs LyricsParser against real files in a temporary folder and against media3 Metadata.
 * readLyrics finds the raw text for a MediaItem, and parseLyrics turns it into LyricLine entries,
 * shown here as "time|text". parseMetadataLyrics picks the lyrics entry out of the tag frames and
 * then parses it the same way.
 */
package app.lyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.metadata.vorbis.VorbisComment;

import app.player.LyricLine;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.media3.common.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class LyricsParserTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each line is shown as its time in milliseconds and its text, so an untimed line shows as
     * "null|text".
     */
    private static String show(List<LyricLine> lines) {
        List<String> shown = new ArrayList<>();
        for (LyricLine line : lines) {
            shown.add(line.timeMs + "|" + line.text);
        }
        return String.join(",", shown);
    }

    @Test
    public void readsTheLrcFileBesideTheAudioFileElseTheTxtFile() throws Exception {
        File audio = folder.newFile("song.v1.mp3");
        // Only the last extension is swapped: "song.v1.mp3" looks for "song.v1.lrc".
        File lrc = new File(folder.getRoot(), "song.v1.lrc");
        File txt = new File(folder.getRoot(), "song.v1.txt");
        Files.writeString(lrc.toPath(), "[ar:Someone]\n[00:01.50]Hello");
        Files.writeString(txt.toPath(), "plain");
        MediaItem track = new MediaItem("1", Uri.fromFile(audio));
        // The "[ar:Someone]" tag gives no line, and "01.50" reads as 1.5 seconds, so Hello gets
        // 1500 ms.
        assertEquals("1500|Hello", show(LyricsParser.parseLyrics(LyricsParser.readLyrics(track), false, false)));
        lrc.delete();
        // With the .lrc file gone the .txt file is read, and a bare path without the file scheme
        // is accepted too.
        assertEquals("plain", LyricsParser.readLyrics(new MediaItem("1", Uri.parse(audio.getPath()))));
        txt.delete();
        assertNull(LyricsParser.readLyrics(track));
        // Only a local file has files beside it.
        Files.writeString(lrc.toPath(), "x");
        assertNull(LyricsParser.readLyrics(new MediaItem("1", Uri.parse("content://media" + audio.getPath()))));
    }

    @Test
    public void timeTagsGiveTimedLinesSortedByTime() {
        String raw = "[01:02.3][00:05]  Chorus \n  and more\n\n[00:03.250]Verse\n[00:03.25]Second";
        // A line with two time tags appears once per tag, and an untagged line after a tagged one
        // shares its times; "01:02.3" gives 62300 ms. Verse and Second both have 3250 ms and keep
        // their input order. With both flags off, the spaces stay.
        assertEquals("3250|Verse,3250|Second,5000|  Chorus ,5000|  and more,62300|  Chorus ,62300|  and more",
                show(LyricsParser.parseLyrics(raw, false, false)));
        // With both flags on, continuation lines join their timed line with a newline and the text
        // is trimmed.
        assertEquals("3250|Verse\nSecond,5000|Chorus\nand more,62300|Chorus\nand more",
                show(LyricsParser.parseLyrics(raw, true, true)));
    }

    @Test
    public void textWithoutTagsGivesUntimedLinesAndBlankGivesNull() {
        // Without time tags every line is untimed and CR LF counts as a line break. The blank
        // middle line is kept as empty text, and the trailing space survives because the first
        // flag is off.
        assertEquals("null|a ,null|,null|b", show(LyricsParser.parseLyrics("a \r\n\r\nb", false, true)));
        assertNull(LyricsParser.parseLyrics(" \n ", true, true));
        assertNull(LyricsParser.parseLyrics(null, true, true));
        // Text holding only a non-time tag yields no lines, so the result is null, as it is for
        // blank input.
        assertNull(LyricsParser.parseLyrics("[ti:Title]", true, true));
    }

    @Test
    public void lyricsEntriesInMetadataAreParsed() {
        Metadata metadata = new Metadata(
                new TextInformationFrame("TIT2", null, List.of("[00:01]Title")),
                new VorbisComment("ARTIST", "[00:01]Artist"),
                new VorbisComment("lyrics", " "),
                new TextInformationFrame("TXXX", "UNSYNCEDLYRICS", List.of("[00:02] one", "two")));
        // The title and artist frames are skipped even though they hold timed text, and the blank
        // "lyrics" comment does not end the search. The TXXX values become two lines, and the
        // untimed second one takes 2000 ms. With the first flag on, " one" is trimmed; with the
        // second off, "two" stays a separate line.
        assertEquals("2000|one,2000|two", show(LyricsParser.parseMetadataLyrics(metadata, true, false)));
        assertEquals("null|sung", show(LyricsParser.parseMetadataLyrics(
                new Metadata(new VorbisComment("UNSYNCEDLYRICS", "sung")), false, false)));
        assertNull(LyricsParser.parseMetadataLyrics(new Metadata(new VorbisComment("TITLE", "x")), false, false));
    }
}
