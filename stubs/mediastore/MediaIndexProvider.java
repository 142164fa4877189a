// Stands in for the device's media index, Android's MediaStore provider (authority "media"), which
// Robolectric lacks. Real here: each row is read from an audio file by jaudiotagger (its tags and
// audio header) or from a MIDI file by the MIDI extractor (its duration; its title from the name),
// and kept in an in-memory SQLite table that answers real queries and deletes.
// MediaStore.createDeleteRequest's call answers a PendingIntent for the system's confirmation
// (the deletion itself is the system's, not done here).
// Not real: the device-wide scan (index(folder) fills it), other volumes' tables and columns the
// app does not read. Launchers and tests register it with
// Robolectric.setupContentProvider(MediaIndexProvider.class, "media"), then call index(folder).
package mediastore;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.Intent;
import android.os.Bundle;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.extractor.MidiExtractor;
import app.extractor.SampleQueue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.AudioHeader;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

public class MediaIndexProvider extends ContentProvider {
    // Held so the level sticks: jaudiotagger logs every file it reads.
    private static final Logger TAGGER_LOG = Logger.getLogger("org.jaudiotagger");
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        TAGGER_LOG.setLevel(Level.OFF);
        URIS.addURI("media", "*/audio/media", 1);
        URIS.addURI("media", "*/audio/media/#", 2);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " _size INTEGER, date_added INTEGER, date_modified INTEGER, title TEXT, artist TEXT, album TEXT,"
                + " track INTEGER, year INTEGER, duration INTEGER, bits_per_sample INTEGER, mime_type TEXT, is_music INTEGER)");
        return true;
    }

    /** Adds a row for each file under folder (recursively) that jaudiotagger can read; returns how many. */
    public int index(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return 0;
        }
        Arrays.sort(files);
        int count = 0;
        for (File file : files) {
            if (file.isDirectory()) {
                count += index(file);
                continue;
            }
            if (file.getName().toLowerCase().endsWith(".mid")) {
                count += midi(file);
                continue;
            }
            AudioFile audio;
            try {
                audio = AudioFileIO.read(file);
            } catch (Exception e) {
                continue;
            }
            Tag tag = audio.getTag();
            AudioHeader header = audio.getAudioHeader();
            String name = file.getName();
            String ext = audio.getExt().toLowerCase();
            String title = field(tag, FieldKey.TITLE);
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("_display_name", name);
            row.put("_size", file.length());
            // date_added here is the file's modification time in seconds, while the platform's
            // index records when it first added the file.
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            row.put("title", title != null ? title : name.replaceFirst("\\.[^.]*$", ""));
            row.put("artist", field(tag, FieldKey.ARTIST));
            row.put("album", field(tag, FieldKey.ALBUM));
            row.put("track", number(field(tag, FieldKey.TRACK)));
            row.put("year", number(field(tag, FieldKey.YEAR)));
            row.put("duration", Math.round(header.getPreciseTrackLength() * 1000));
            row.put("bits_per_sample", header.getBitsPerSample());
            row.put("mime_type", mimeType(ext));
            // Every row is flagged as music here, wherever the file sits, while the platform's
            // scanner leaves that flag off for files in folders such as Ringtones, Notifications
            // or Alarms.
            row.put("is_music", 1);
            db.insert("audio", null, row);
            count++;
        }
        return count;
    }

    /** Adds a row for a MIDI file, which jaudiotagger does not read; returns 1, or 0 when it is no MIDI file. */
    private int midi(File file) {
        ContentValues row = new ContentValues();
        try {
            row.put("duration", MidiExtractor.read(Files.readAllBytes(file.toPath()), new SampleQueue()) / 1000);
        } catch (Exception e) {
            return 0;
        }
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", file.getName());
        row.put("_size", file.length());
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        row.put("mime_type", "audio/midi");
        row.put("is_music", 1);
        db.insert("audio", null, row);
        return 1;
    }

    /** The tag's first value for key, or null when there is no tag or the value is empty. */
    private static String field(Tag tag, FieldKey key) {
        String value = tag == null ? null : tag.getFirst(key);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    /** The leading digits of a value such as "3/12" or "2001-05-01", or null. */
    private static Integer number(String value) {
        String digits = value == null ? "" : value.replaceFirst("^(\\d+).*", "$1");
        return digits.matches("\\d{1,9}") ? Integer.valueOf(digits) : null;
    }

    /** jaudiotagger names a format, not a MIME type: the type a device gives files of that extension. */
    private static String mimeType(String ext) {
        switch (ext) {
            case "mp3": return "audio/mpeg";
            case "wav": return "audio/x-wav";
            case "m4a": case "m4b": case "m4p": case "mp4": return "audio/mp4";
            case "oga": return "audio/ogg";
            case "aif": case "aiff": case "aifc": return "audio/x-aiff";
            default: return "audio/" + ext;
        }
    }

    /** Narrows selection to the row a .../media/<id> uri names; null for uris of other tables. */
    private static String where(Uri uri, String selection) {
        int match = URIS.match(uri);
        if (match != 2) {
            return match == 1 ? selection : null;
        }
        String byId = "_id = " + Long.parseLong(uri.getLastPathSegment());
        return selection == null ? byId : byId + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (URIS.match(uri) == UriMatcher.NO_MATCH) {
            return null;
        }
        return db.query("audio", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (URIS.match(uri) == UriMatcher.NO_MATCH) {
            return 0;
        }
        // Only the index rows go here, while the platform's media provider also deletes the files
        // they point to.
        return db.delete("audio", where(uri, selection), selectionArgs);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle response = new Bundle();
        // Every method name gets this same answer here, a PendingIntent for an Intent whose action
        // is that name, with arg and extras ignored; the platform's provider answers each method
        // in its own way, and for a delete request answers a PendingIntent for its confirmation
        // screen.
        response.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return response;
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserting always throws here, whereas the platform's media provider accepts new audio
        // rows.
        throw new UnsupportedOperationException("the stand-in media index is filled by index(folder)");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the stand-in media index is filled by index(folder)");
    }
}
