/*
 * A frame callback whose kind picks the action. Kind 0 runs the payload Runnable inside the frame.
 * Any other kind treats the payload as MainActivity and posts an ActivityRunnable on its
 * uiHandler.
 */
package app.profile;

import android.os.Handler;
import android.os.Message;
import android.view.Choreographer;

import app.support.ActivityRunnable;

import org.jalvaro.player.MainActivity;

public final class FrameDispatcher implements Choreographer.FrameCallback {
    public final int kind;
    public final Object payload;

    public FrameDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (kind) {
            case 0:
                ((Runnable) payload).run();
                break;
            default:
                MainActivity activity = (MainActivity) payload;
                Handler handler = activity.uiHandler;
                Message msg = Message.obtain(handler, new ActivityRunnable(activity, 1));
                // An asynchronous message is not held back by sync barriers, and posting it at the
                // front of the queue puts it ahead of pending messages.
                msg.setAsynchronous(true);
                handler.sendMessageAtFrontOfQueue(msg);
                break;
        }
    }
}
