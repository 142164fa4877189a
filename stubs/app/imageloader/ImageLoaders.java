// Stands in for coil's singleton loader (Coil.imageLoader) under the name the track screen uses: get
// is o1.v_2.a, the app's one loader.
package app.imageloader;

import android.content.Context;

public final class ImageLoaders {
    public static ImageLoaderApi get(Context context) {
        return (ImageLoaderApi) o1.v_2.a(context);
    }
}
