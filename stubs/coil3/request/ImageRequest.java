// Stands in for coil's ImageRequest: what its builder gathered; its context (request.ContextHolder,
// the name placeholder factories see it under) is the builder's. memoryCacheKey is the memory cache
// key it sets (none here), memoryCacheKeyExtras that key's extras, memoryCachePolicy its memory
// cache policy, precision its precision, extras its values under coil3.Extras.Key keys (read through
// Extras.getExtra).
package coil3.request;

import android.content.Context;
import android.widget.ImageView;

import java.util.Collections;
import java.util.Map;

import coil3.size.Precision;
import coil3.size.Scale;
import coil3.size.Size;

public final class ImageRequest extends request.ContextHolder implements app.imagerequest.LoadRequest, request.ImageRequest {
    public final Builder builder;
    /**
     * The builder cannot change these fixed values, while coil's builder sets the memory cache
     * key, its extras, the policy, the precision and the extras.
     */
    public final String memoryCacheKey = null;
    public final Map<String, String> memoryCacheKeyExtras = Collections.emptyMap();
    public final CachePolicy memoryCachePolicy = CachePolicy.ENABLED;
    public final Precision precision = Precision.INEXACT;
    public final Map<coil3.Extras.Key, Object> extras = Collections.emptyMap();

    public ImageRequest(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    /**
     * Stands in for coil's ImageRequest.Builder: data is the data to load, scale the scale, target
     * the view the image goes to (coil's target(ImageView)), size the size to decode to (null: the
     * target's size once laid out, else the image's own), allowHardware whether a HARDWARE bitmap
     * may be given, listener told the result; build() builds. request.RequestBuilder and
     * app.imagerequest.RequestBuilder extend it.
     */
    public static class Builder {
        public final Context context;
        public Object data;
        public Scale scale;
        public int placeholderResId;
        public boolean crossfade;
        public ImageView target;
        public Size size;
        public boolean allowHardware = true;
        /** Told the loaded image, or null when there is none (coil's request listener). */
        public request.ImageResultListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
