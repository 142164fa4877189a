// Stands in for coil's Options: its context, the size to decode to, the scale, the precision, and
// extras the values set under coil3.Extras.Key keys (read through Extras.getExtra). Keyers and
// mappers see it as options.LoadOptions, with the device's file system.
package coil3.request;

import android.content.Context;

import java.util.Map;

import coil3.Extras;
import coil3.size.Precision;
import coil3.size.Scale;
import coil3.size.Size;

public final class Options extends options.LoadOptions {
    public final Size size;
    public final Scale scale;
    public final Precision precision;
    public final Map<Extras.Key, Object> extras;

    public Options(Context context, Size size, Scale scale, Precision precision,
            Map<Extras.Key, Object> extras) {
        super(context, app.filesystem.FileSystem.SYSTEM);
        this.size = size;
        this.scale = scale;
        this.precision = precision;
        this.extras = extras;
    }
}
