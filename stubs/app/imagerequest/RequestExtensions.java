// Stands in for coil's request builder extensions under the name the track screen uses: setFallback
// sets the drawable shown when the data has no image (the placeholder here, as coil shows the
// fallback in its place), applyDefaults the loader's defaults (none beyond the builder's here).
package app.imagerequest;

import app.common.DefaultValue;

public final class RequestExtensions {
    public static final DefaultValue DEFAULT = new DefaultValue();

    public static void setFallback(RequestBuilder builder, int resId) {
        builder.placeholderResId = resId;
    }

    public static void applyDefaults(RequestBuilder builder) {
    }
}
