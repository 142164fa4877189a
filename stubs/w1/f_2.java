// Stands in for coil's ImageRequest.Builder: c is the data to load, w the scale, target the view
// the image goes to (coil's target(ImageView)), size the size to decode to (null: the target's
// size once laid out, else the image's own), allowHardware whether a HARDWARE bitmap may be
// given, listener told the result; a() builds. request.RequestBuilder extends it.
package w1;

import android.content.Context;
import android.widget.ImageView;

public class f_2 {
    public final Context context;
    public Object c;
    public coil3.size.Scale w;
    public int placeholderResId;
    public boolean crossfade;
    public ImageView target;
    public coil3.size.Size size;
    public boolean allowHardware = true;
    /** Told the loaded image, or null when there is none (coil's request listener). */
    public request.ImageResultListener listener;

    public f_2(Context context) {
        this.context = context;
    }

    public j a() {
        return new j(this);
    }
}
