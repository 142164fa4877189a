// Stands in for media3 session's MediaSessionService: a service that hands controllers binding to
// it the binder of its session.
package androidx.media3.session;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import Z0.V0_2;

public abstract class MediaSessionService extends Service {
    public abstract V0_2 onGetSession();

    @Override
    public IBinder onBind(Intent intent) {
        V0_2 session = onGetSession();
        return session == null ? null : session.asBinder();
    }
}
