// Stands in for media3's MediaMetadata: title (held by its base, the name the player events use),
// artist, album title, artwork uri, the extras bundle and the comment (the description there).
package app.media;

import android.net.Uri;
import android.os.Bundle;

public final class TrackMetadata extends app.playback.MusicFile {
    public final CharSequence artist;
    public final CharSequence albumTitle;
    public final Uri artworkUri;
    public final Bundle extras;
    public CharSequence comment;

    public TrackMetadata(CharSequence title, CharSequence artist, CharSequence albumTitle, Uri artworkUri, Bundle extras) {
        super(title);
        this.artist = artist;
        this.albumTitle = albumTitle;
        this.artworkUri = artworkUri;
        this.extras = extras;
    }
}
