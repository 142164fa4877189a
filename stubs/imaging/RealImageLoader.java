// Stands in for coil's RealImageLoader under the name the code uses; o1.r, the loader, is it.
package imaging;

import request.ImageDisposable;
import request.ImageRequest;

public interface RealImageLoader extends LoaderHandle {
    ImageDisposable enqueue(ImageRequest request);
}
