// Stands in for coil's singleton image loader: a(context) is the app's one loader.
package o1;

import android.content.Context;

public final class v_2 {
    private static k_2 loader;

    public static synchronized k_2 a(Context context) {
        if (loader == null) {
            loader = new r(context.getApplicationContext());
        }
        return loader;
    }
}
