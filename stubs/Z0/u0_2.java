// Stands in for media3 session's binder stub of a session: r1 turns a binder into the interface,
// the local object when the binder lives in this process, else a proxy that holds the binder.
package Z0;

import android.os.IBinder;
import android.os.IInterface;

public abstract class u0_2 {
    public static final String DESCRIPTOR = "androidx.media3.session.IMediaSession";

    public static l_2 r1(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof l_2) {
            return (l_2) local;
        }
        return () -> binder;
    }
}
