package app.player;

import android.os.Bundle;

import com.google.common.util.concurrent.Futures;

import Z0.X1_2;
import Z0.a2_2;
import Z0.y_2;
import app.callback.PlaybackCallback;

/**
 * The callback every controller has: it binds nothing and accepts every custom command (result 0),
 * so asking the providers always ends with an answer.
 */
public final class DefaultCallback implements PlaybackCallback {
    @Override
    public void attach(AttachResult result, y_2 controller, androidx.lifecycle.LifecycleRegistry lifecycle) {
    }

    @Override
    public Object onCommand(y_2 controller, X1_2 command, Bundle args) {
        return Futures.immediateFuture(new a2_2(0));
    }
}
