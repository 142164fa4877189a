// Stands in for coil's RealImageLoader under the name the track screen casts to (o1.r is it):
// enqueue is its b, loading the request into its target.
package app.imageloader;

import app.imagerequest.LoadRequest;

public interface DefaultImageLoader {
    Object enqueue(LoadRequest request);
}
