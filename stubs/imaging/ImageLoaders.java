// Stands in for coil's SingletonImageLoader.get under the name the code uses: the app's one loader
// (o1.v_2.a).
package imaging;

import android.content.Context;

public final class ImageLoaders {
    public static LoaderHandle get(Context context) {
        return o1.v_2.a(context);
    }
}
