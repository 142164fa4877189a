// Stands in for coil's ImageRequest.Builder: c is the data to load, w the scale; a() builds.
package w1;

import android.content.Context;

public final class f_2 {
    public final Context context;
    public Object c;
    public x1.h_2 w;
    public int placeholderResId;
    public boolean crossfade;

    public f_2(Context context) {
        this.context = context;
    }

    public j a() {
        return new j(this);
    }
}
