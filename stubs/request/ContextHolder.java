// Stands in for coil's ImageRequest as placeholder factories (app.view.ResourceDrawableLoader) see
// it: context is the request's context. coil3.request.ImageRequest extends it.
package request;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
