// Stands in for media3 session's controller holder: the future a controller build returns. It
// completes with the controller once the controller is set and its session accepted it; cancelled,
// it releases the controller. g mirrors the settled value, an app.executor.Cancellation when
// cancelled.
package Z0;

import android.os.Looper;

import app.executor.Cancellation;

import java.util.concurrent.ExecutionException;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;

public final class z_2 extends AbstractFuture<y_2> {
    public volatile Object g;
    public y_2 controller;
    public boolean accepted;

    public z_2(Looper looper) {
    }

    public void setController(y_2 controller) {
        this.controller = controller;
        if (isCancelled()) {
            controller.a();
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

    /** addListener under the name the code uses. */
    public void a(Runnable listener, java.util.concurrent.Executor executor) {
        addListener(listener, executor);
    }

    @Override
    protected void afterDone() {
        if (isCancelled()) {
            this.g = new Cancellation();
            if (this.controller != null) {
                this.controller.a();
            }
            return;
        }
        try {
            this.g = Futures.getDone(this);
        } catch (ExecutionException e) {
            this.g = e.getCause();
        }
    }
}
