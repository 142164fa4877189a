// Stands in for media3's bitmap loader that reads a data source; a controller takes one, and the
// controller stand-in loads no artwork, so it keeps only its context.
package v0;

import android.content.Context;

public final class j {
    public final Context context;

    public j(Context context) {
        this.context = context;
    }
}
