// Stands in for coil's singleton loader (Coil.imageLoader) under the name the track screen uses: get
// is coil3.SingletonImageLoader.get, the app's one loader.
package app.imageloader;

import android.content.Context;

public final class ImageLoaders {
    public static ImageLoaderApi get(Context context) {
        return (ImageLoaderApi) coil3.SingletonImageLoader.get(context);
    }
}
