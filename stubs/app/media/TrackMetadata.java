// Stands in for media3's MediaMetadata: title (held by its base, the name the player events use),
// artist, album title, artwork uri (held by media.TrackMetadata, the name the session's bitmap
// loader reads), the extras bundle and the comment (the description there).
package app.media;

import android.net.Uri;
import android.os.Bundle;

public final class TrackMetadata extends media.TrackMetadata {
    public final CharSequence artist;
    public final CharSequence albumTitle;
    public final Bundle extras;
    public CharSequence comment;

    public TrackMetadata(CharSequence title, CharSequence artist, CharSequence albumTitle, Uri artworkUri, Bundle extras) {
        super(title, artworkUri);
        this.artist = artist;
        this.albumTitle = albumTitle;
        this.extras = extras;
    }
}
