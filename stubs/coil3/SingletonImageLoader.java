// Stands in for coil's SingletonImageLoader: get(context) is the app's one loader.
package coil3;

import android.content.Context;

public final class SingletonImageLoader {
    private static ImageLoader loader;

    public static synchronized ImageLoader get(Context context) {
        if (loader == null) {
            // Any SingletonImageLoader.Factory is ignored here, while coil asks the factory first
            // when one is set.
            loader = new RealImageLoader(context.getApplicationContext());
        }
        return loader;
    }
}
