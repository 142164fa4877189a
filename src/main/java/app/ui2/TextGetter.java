/*
 * Reads one metadata string of a track through the source's target, picked by kind. A null from
 * the getter is turned into an empty string, so the result is never null.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import app.media.LastPlayedManager;
import app.metadata.TrackInfo;

/**
 * A [Function1] that gets a metadata text of a track from the [TrackInfo], chosen by kind, or an
 * empty string when there is none.
 */
public class TextGetter implements Function1 {
    /**
     * source.target is cast to TrackInfo on each invoke, so it must hold a TrackInfo when invoke
     * is called.
     */
    public final LastPlayedManager source;public final int kind;

    public TextGetter(LastPlayedManager g, int id) {
        this.kind = id;
        this.source = g;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds pair up: 0 and 1 give the title, 2 and 3 the artist, 4 and 5 the album title, and
        // 6 the album artist.
        switch (this.kind) {
            case 0:
                String lastPosition = ((TrackInfo)this.source.target).getTitle(obj);
                return lastPosition == null ? "" : lastPosition;
            case 1:
                String lastSongPath = ((TrackInfo)this.source.target).getTitle(obj);
                return lastSongPath == null ? "" : lastSongPath;
            case 2:
                String lastSongName = ((TrackInfo)this.source.target).getArtist(obj);
                return lastSongName == null ? "" : lastSongName;
            case 3:
                String title = ((TrackInfo)this.source.target).getArtist(obj);
                return title == null ? "" : title;
            case 4:
                String artist = ((TrackInfo)this.source.target).getAlbumTitle(obj);
                return artist == null ? "" : artist;
            case 5:
                String album = ((TrackInfo)this.source.target).getAlbumTitle(obj);
                return album == null ? "" : album;
            case 6:
                String trackNum = ((TrackInfo)this.source.target).getAlbumArtist(obj);
                return trackNum == null ? "" : trackNum;
            // Every kind other than 0 to 6 also returns the album artist.
            default:
                String discNum = ((TrackInfo)this.source.target).getAlbumArtist(obj);
                return discNum == null ? "" : discNum;
        }
    }
}
