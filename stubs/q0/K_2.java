// Stands in for media3's MediaItem: g is its media id and uri the location of its media (its local
// configuration's uri there).
package q0;

import android.net.Uri;

public final class K_2 {
    public final String g;
    public final Uri uri;

    public K_2(String mediaId, Uri uri) {
        this.g = mediaId;
        this.uri = uri;
    }
}
