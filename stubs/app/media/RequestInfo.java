// Stands in for media3's MediaItem.RequestMetadata: the media uri a request for the item named
// (none for the library's items, which have their local configuration).
package app.media;

import android.net.Uri;

public final class RequestInfo {
    public Uri mediaUri;
}
