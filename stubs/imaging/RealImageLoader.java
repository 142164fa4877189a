// Stands in for coil's RealImageLoader under the name the code uses; coil3.RealImageLoader, the
// loader, is it.
package imaging;

import request.ImageDisposable;
import request.ImageRequest;

public interface RealImageLoader extends LoaderHandle {
    ImageDisposable enqueue(ImageRequest request);
}
