// Stands in for media3's MediaMetadata under the name the media session's bitmap loader
// (profile.CallbackAdapter.loadImageFromRequest) reads it by: title and artwork uri;
// app.media.TrackMetadata, the full one, extends it.
package media;

import android.net.Uri;

public class TrackMetadata extends app.playback.MusicFile {
    public final Uri artworkUri;

    public TrackMetadata(CharSequence title, Uri artworkUri) {
        super(title);
        this.artworkUri = artworkUri;
    }
}
