// Stands in for coil's RealImageLoader under the name the track screen casts to
// (coil3.RealImageLoader is it): enqueue is its enqueue, loading the request into its target.
package app.imageloader;

import app.imagerequest.LoadRequest;

public interface DefaultImageLoader {
    Object enqueue(LoadRequest request);
}
