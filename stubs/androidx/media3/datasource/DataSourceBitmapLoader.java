// Stands in for media3's DataSourceBitmapLoader, the bitmap loader that reads a data source; a
// controller takes one, and the controller stand-in loads no artwork, so it keeps only its context.
package androidx.media3.datasource;

import android.content.Context;

public final class DataSourceBitmapLoader {
    public final Context context;

    public DataSourceBitmapLoader(Context context) {
        this.context = context;
    }
}
