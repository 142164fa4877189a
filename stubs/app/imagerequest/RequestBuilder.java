// Stands in for coil's ImageRequest.Builder under the names the track screen sets
// (coil3.request.ImageRequest.Builder is the builder under its own): target and placeholderFactory
// go to the builder's target and placeholder when build() builds.
package app.imagerequest;

import android.content.Context;

import app.drawable.ResourceDrawableFactory;
import app.imagetarget.ImageTarget;
import coil3.request.ImageRequest;

public final class RequestBuilder extends ImageRequest.Builder {
    public ImageTarget target;
    public ResourceDrawableFactory placeholderFactory;

    public RequestBuilder(Context context) {
        super(context);
    }

    @Override
    public ImageRequest build() {
        ((ImageRequest.Builder) this).target = this.target != null ? this.target.view : null;
        if (this.placeholderFactory != null) {
            this.placeholderResId = this.placeholderFactory.resId;
        }
        return super.build();
    }
}
