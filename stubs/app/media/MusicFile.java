// Stands in for media3's MediaItem under the name the track screens read it by (androidx.media3.common.MediaItem is the
// item itself): metadata is its MediaMetadata, source its local configuration, requestInfo its request
// metadata. It is media.MediaEntry, the item under the ranking name.
package app.media;

public abstract class MusicFile extends media.MediaEntry {
    public final TrackMetadata metadata;
    public PlaybackSource source;
    public RequestInfo requestInfo;

    protected MusicFile(TrackMetadata metadata) {
        this.metadata = metadata;
    }
}
