// Stands in for media3 session's MediaSessionService: a service that hands controllers binding to
// it the binder of its session.
package androidx.media3.session;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class MediaSessionService extends Service {
    public abstract MediaSession onGetSession();

    @Override
    public IBinder onBind(Intent intent) {
        // Answers any intent; media3 checks the bind action first.
        MediaSession session = onGetSession();
        return session == null ? null : session.asBinder();
    }
}
