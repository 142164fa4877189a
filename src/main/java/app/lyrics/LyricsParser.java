/*
 * Loads and parses lyrics for a track. readLyrics reads a sidecar text file next to a local audio
 * file, and parseLyrics turns LRC-style text into LyricLine entries sorted by time.
 * parseMetadataLyrics runs parseLyrics on lyrics found in embedded tags. Each method returns null,
 * never an empty result, when nothing usable is found.
 */
package app.lyrics;

import android.net.Uri;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.metadata.vorbis.VorbisComment;

import app.player.LyricLine;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.media3.common.MediaItem;

public final class LyricsParser {
    // [mm:ss], [mm:ss.xx] or [mm:ss.xxx]
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    // A line holding only an ID tag such as [ar:Artist] or [offset:+100] has no lyrics.
    private static final Pattern ID_TAG = Pattern.compile("\\s*\\[[A-Za-z#]+:[^]]*]\\s*");

    private LyricsParser() {
    }

    // The text of a .lrc file, else a .txt file, named as the track's local audio file.
    public static String readLyrics(MediaItem track) {
        Uri uri = track.uri;
        String path = uri == null ? null : uri.getPath();
        // Only paths with no scheme or the file scheme are tried; a content or web URI gives null.
        if (path == null || (uri.getScheme() != null && !uri.getScheme().equals("file"))) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        // Cuts the extension only when the last dot follows the last slash: /music/Song.mp3 gives
        // /music/Song, while /music/a.b/Song stays whole.
        String base = dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
        // A missing or unreadable .lrc still lets the .txt file be tried.
        for (String extension : new String[]{".lrc", ".txt"}) {
            File file = new File(base + extension);
            if (file.isFile()) {
                try {
                    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                } catch (IOException ignored) {
                    // An unreadable file counts as none.
                }
            }
        }
        return null;
    }

    // A line with several time tags gives a line for each; an untagged line after a tagged one
    // continues it (same times). Lines are sorted by time, untimed ones first; with multiline,
    // lines sharing a time are joined into one.
    public static List<LyricLine> parseLyrics(String raw, boolean trim, boolean multiline) {
        if (raw == null || raw.trim().isEmpty()) {
            return null;
        }
        List<LyricLine> lines = new ArrayList<>();
        List<Long> times = Collections.emptyList();
        for (String line : raw.split("\r\n|\r|\n")) {
            if (ID_TAG.matcher(line).matches()) {
                continue;
            }
            Matcher m = TIME_TAG.matcher(line);
            List<Long> tags = new ArrayList<>();
            // lookingAt anchors at the region start, so only tags at the start of the line count;
            // moving the region past each match lets the loop read the next tag.
            while (m.lookingAt()) {
                String fraction = m.group(3) == null ? "0" : m.group(3);
                tags.add(Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000
                        + Long.parseLong((fraction + "00").substring(0, 3)));
                m.region(m.end(), line.length());
            }
            // When no tag matched, the region still starts at 0, so the whole line is text.
            String text = line.substring(m.regionStart());
            if (!tags.isEmpty()) {
                times = tags;
            } else if (!times.isEmpty() && text.trim().isEmpty()) {
                continue;
            }
            if (trim) {
                text = text.trim();
            }
            // Lines before the first tag get a null time.
            if (times.isEmpty()) {
                lines.add(new LyricLine(null, text));
            }
            for (Long time : times) {
                lines.add(new LyricLine(time, text));
            }
        }
        // List.sort is stable, so lines with equal times keep their file order when they are
        // joined.
        lines.sort(Comparator.comparing((LyricLine l) -> l.timeMs, Comparator.nullsFirst(Comparator.<Long>naturalOrder())));
        List<LyricLine> result = new ArrayList<>();
        for (LyricLine line : lines) {
            LyricLine last = result.isEmpty() ? null : result.get(result.size() - 1);
            // Untimed lines never merge, even when they are adjacent.
            if (multiline && last != null && line.timeMs != null && line.timeMs.equals(last.timeMs)) {
                result.set(result.size() - 1, new LyricLine(last.timeMs, last.text + "\n" + line.text));
            } else {
                result.add(line);
            }
        }
        return result.isEmpty() ? null : result;
    }

    // The first lyrics entry that parses: an ID3 USLT frame or TXXX frame described LYRICS or
    // UNSYNCEDLYRICS, or a Vorbis comment under one of those keys.
    public static List<LyricLine> parseMetadataLyrics(Metadata metadata, boolean trim, boolean multiline) {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            String text = null;
            if (entry instanceof TextInformationFrame frame
                    && (frame.id.equals("USLT") || frame.id.equals("TXXX") && isLyricsKey(frame.description))) {
                text = String.join("\n", frame.values);
            } else if (entry instanceof VorbisComment comment && isLyricsKey(comment.key)) {
                text = comment.value;
            }
            List<LyricLine> lines = parseLyrics(text, trim, multiline);
            if (lines != null) {
                return lines;
            }
        }
        return null;
    }

    private static boolean isLyricsKey(String key) {
        return "LYRICS".equalsIgnoreCase(key) || "UNSYNCEDLYRICS".equalsIgnoreCase(key);
    }
}
