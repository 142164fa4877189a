/*
 * Runs a Runnable on the next display frame by wrapping it in a kind 0 FrameDispatcher.
 */
package app.profile;

import android.view.Choreographer;

public abstract class ChoreographerUtils {
    public static void postOnNextFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new FrameDispatcher(0, runnable));
    }
}
