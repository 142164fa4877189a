// Stands in for media3 session's binder interface to a session (IMediaSession) and its Stub:
// asInterface turns a binder into the interface, the local object when the binder lives in this
// process, else a proxy that holds the binder.
package androidx.media3.session;

import android.os.IBinder;
import android.os.IInterface;

public interface IMediaSession extends IInterface {
    abstract class Stub {
        public static final String DESCRIPTOR = "androidx.media3.session.IMediaSession";

        public static IMediaSession asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMediaSession) {
                return (IMediaSession) local;
            }
            // This proxy answers only asBinder; an AIDL proxy sends calls through the binder.
            return () -> binder;
        }
    }
}
