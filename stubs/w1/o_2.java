// Stands in for coil's Options under the name the code uses: a is the context, b the size to
// decode to, c the scale, d the precision, extras the values set under o1.m_2.Key keys (read
// through o1.m_2.d). Keyers and mappers see it as options.LoadOptions, with the device's file
// system.
package w1;

import android.content.Context;

import java.util.Map;

public final class o_2 extends options.LoadOptions {
    public final Context a;
    public final coil3.size.Size b;
    public final coil3.size.Scale c;
    public final coil3.size.Precision d;
    public final Map<o1.m_2.Key, Object> extras;

    public o_2(Context context, coil3.size.Size size, coil3.size.Scale scale, coil3.size.Precision precision,
            Map<o1.m_2.Key, Object> extras) {
        super(context, app.filesystem.FileSystem.SYSTEM);
        this.a = context;
        this.b = size;
        this.c = scale;
        this.d = precision;
        this.extras = extras;
    }
}
