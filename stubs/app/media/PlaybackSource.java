// Stands in for media3's MediaItem.LocalConfiguration: the uri of the item's media and its MIME
// type (null when unknown).
package app.media;

import android.net.Uri;

public final class PlaybackSource {
    public final Uri uri;
    public final String mimeType;

    public PlaybackSource(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
