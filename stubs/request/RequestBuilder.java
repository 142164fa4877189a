// Stands in for coil's ImageRequest.Builder under the name the code uses:
// coil3.request.ImageRequest.Builder, with data as the data to load and listener told the result
// (ImageResultListener).
package request;

import android.content.Context;

public final class RequestBuilder extends coil3.request.ImageRequest.Builder {
    public RequestBuilder(Context context) {
        super(context);
    }
}
