// Stands in for the media3 session task posted on its handler to run a callback with its
// implementation: it hands the restored queue to the callback.
package app.dispatch;

import app.session.Callback;
import app.session.Dispatcher;
import app.session.PlayerListener;

public final class DispatchTask implements Runnable {
    public final Dispatcher dispatcher;
    public final Callback callback;
    public final PlayerListener listener;

    public DispatchTask(Dispatcher dispatcher, Callback callback, PlayerListener listener) {
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.callback.play(this.listener.queue);
    }
}
