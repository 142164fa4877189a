// Stands in for coil's SingletonImageLoader.get under the name the code uses: the app's one loader
// (coil3.SingletonImageLoader.get).
package imaging;

import android.content.Context;

public final class ImageLoaders {
    public static LoaderHandle get(Context context) {
        return coil3.SingletonImageLoader.get(context);
    }
}
