// Stands in for media3's MediaMetadata under the name the player events pass it by
// (app.media.TrackMetadata is the full one): title is the current item's title.
package app.playback;

public class MusicFile {
    public final CharSequence title;

    public MusicFile(CharSequence title) {
        this.title = title;
    }
}
