// Stands in for media3's MediaItem: metadata is its MediaMetadata, source its local configuration,
// requestInfo its request metadata, and uri the location of its media (its local configuration's
// uri there).
package androidx.media3.common;

import android.net.Uri;

import app.media.PlaybackSource;
import app.media.RequestInfo;
import app.media.TrackMetadata;

public final class MediaItem {
    public final TrackMetadata metadata;
    /**
     * Settable here; media3's MediaItem fields are all final.
     */
    public PlaybackSource source;
    public RequestInfo requestInfo;
    public final String mediaId;
    public final Uri uri;

    public MediaItem(String mediaId, Uri uri) {
        this(mediaId, uri, null);
    }

    public MediaItem(String mediaId, Uri uri, TrackMetadata metadata) {
        this(mediaId, uri, metadata, null);
    }

    public MediaItem(String mediaId, Uri uri, TrackMetadata metadata, String mimeType) {
        this.metadata = metadata;
        this.mediaId = mediaId;
        this.uri = uri;
        this.source = uri != null ? new PlaybackSource(uri, mimeType) : null;
    }
}
