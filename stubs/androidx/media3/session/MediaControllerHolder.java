// Stands in for media3 session's MediaControllerHolder: the future a controller build returns. It
// completes with the controller once the controller is set and its session accepted it; cancelled,
// it releases the controller. value mirrors the settled value, an app.executor.Cancellation when
// cancelled.
package androidx.media3.session;

import android.os.Looper;

import app.executor.Cancellation;

import java.util.concurrent.ExecutionException;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;

public final class MediaControllerHolder extends AbstractFuture<MediaController> {
    public volatile Object value;
    public MediaController controller;
    public boolean accepted;

    public MediaControllerHolder(Looper looper) {
    }

    public void setController(MediaController controller) {
        this.controller = controller;
        if (isCancelled()) {
            controller.release();
        } else if (this.accepted) {
            set(controller);
        }
    }

    public void onAccepted() {
        this.accepted = true;
        if (this.controller != null) {
            set(this.controller);
        }
    }

    public void onRejected() {
        setException(new SecurityException("Session rejected the connection request."));
    }

    @Override
    protected void afterDone() {
        if (isCancelled()) {
            this.value = new Cancellation();
            if (this.controller != null) {
                this.controller.release();
            }
            return;
        }
        try {
            this.value = Futures.getDone(this);
        } catch (ExecutionException e) {
            this.value = e.getCause();
        }
    }
}
