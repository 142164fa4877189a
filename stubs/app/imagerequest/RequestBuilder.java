// Stands in for coil's ImageRequest.Builder under the names the track screen sets (w1.f_2 is the
// builder under its own): data, target and placeholderFactory go to w1.f_2's c, target and
// placeholder when build() builds.
package app.imagerequest;

import android.content.Context;

import app.drawable.ResourceDrawableFactory;
import app.imagetarget.ImageTarget;

public final class RequestBuilder extends w1.f_2 {
    public Object data;
    public ImageTarget target;
    public ResourceDrawableFactory placeholderFactory;

    public RequestBuilder(Context context) {
        super(context);
    }

    public LoadRequest build() {
        this.c = this.data;
        ((w1.f_2) this).target = this.target != null ? this.target.view : null;
        if (this.placeholderFactory != null) {
            this.placeholderResId = this.placeholderFactory.resId;
        }
        return a();
    }
}
