// Stands in for coil's Target under the name the code uses: the placeholder at the start, the
// image on success, the error image (or null) on failure; as a request's listener it gets them
// from the loader.
package widget;

import imaging.Image;

public interface ViewCallback extends request.ImageResultListener {
    /** As the loader (coil3.RealImageLoader) tells a request's listener: the image, or no image. */
    @Override
    default void onResult(Image image) {
        if (image != null) {
            setArtwork(image);
        } else {
            // Always null here, where coil passes the request's error image.
            setFallbackArtwork(null);
        }
    }

    void onLoadStart(Image placeholder);

    void setArtwork(Image artwork);

    void setFallbackArtwork(Image artwork);
}
