// Stands in for media3 session's implementation as LastPlayedManager reads it: its handler.
package app.session;

import android.os.Handler;

public class Dispatcher {
    public final Handler handler;

    public Dispatcher(Handler handler) {
        this.handler = handler;
    }
}
