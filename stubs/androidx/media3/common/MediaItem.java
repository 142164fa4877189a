// Stands in for media3's MediaItem: uri is the location of its media (its local configuration's uri
// there) and metadata its MediaMetadata. app.media.MusicFile is the same item under the name other
// code reads it by.
package androidx.media3.common;

import android.net.Uri;

import app.media.MusicFile;
import app.media.TrackMetadata;

public final class MediaItem extends MusicFile {
    public final String mediaId;
    public final Uri uri;

    public MediaItem(String mediaId, Uri uri) {
        this(mediaId, uri, null);
    }

    public MediaItem(String mediaId, Uri uri, TrackMetadata metadata) {
        this(mediaId, uri, metadata, null);
    }

    public MediaItem(String mediaId, Uri uri, TrackMetadata metadata, String mimeType) {
        super(metadata);
        this.mediaId = mediaId;
        this.uri = uri;
        this.source = uri != null ? new app.media.PlaybackSource(uri, mimeType) : null;
    }
}
