// Stands in for media3's BitmapLoader under the name the code uses: decode bytes, load a uri, or
// load a track's artwork (null when it has none).
package bitmaps;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

public interface ArtworkLoader {
    ListenableFuture decodeBitmap(byte[] data);

    ListenableFuture loadCoverArt(Uri uri);

    ListenableFuture loadImageFromRequest(media.TrackMetadata metadata);
}
