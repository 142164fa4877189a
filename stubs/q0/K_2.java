// Stands in for media3's MediaItem: g is its media id, uri the location of its media (its local
// configuration's uri there) and metadata its MediaMetadata. app.media.MusicFile is the same item
// under the name other code reads it by.
package q0;

import android.net.Uri;

import app.media.MusicFile;
import app.media.TrackMetadata;

public final class K_2 extends MusicFile {
    public final String g;
    public final Uri uri;

    public K_2(String mediaId, Uri uri) {
        this(mediaId, uri, null);
    }

    public K_2(String mediaId, Uri uri, TrackMetadata metadata) {
        this(mediaId, uri, metadata, null);
    }

    public K_2(String mediaId, Uri uri, TrackMetadata metadata, String mimeType) {
        super(metadata);
        this.g = mediaId;
        this.uri = uri;
        this.source = uri != null ? new app.media.PlaybackSource(uri, mimeType) : null;
    }
}
