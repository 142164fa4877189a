// Stands in for coil's ImageRequest.Builder under the name the code uses: w1.f_2 (the loader's
// builder) with data as the data to load and listener told the result (ImageResultListener).
package request;

import android.content.Context;

public final class RequestBuilder extends w1.f_2 {
    public Object data;

    public RequestBuilder(Context context) {
        super(context);
    }

    public ImageRequest build() {
        this.c = this.data;
        return a();
    }
}
