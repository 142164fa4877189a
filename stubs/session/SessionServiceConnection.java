// Stands in for media3 session's MediaControllerImplBase.SessionServiceConnection.
package session;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class SessionServiceConnection implements ServiceConnection {
    /**
     * Empty here; media3 connects to the session service.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
