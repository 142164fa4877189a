/*
 * Leaving attach empty keeps result.handled false, so ControllerSettledTask never removes this
 * callback from the registry.
 */
package app.player;

import android.os.Bundle;

import com.google.common.util.concurrent.Futures;

import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;
import app.callback.PlaybackCallback;

/**
 * The callback every controller has: it binds nothing and accepts every custom command (result 0),
 * so asking the providers always ends with an answer.
 */
public final class DefaultCallback implements PlaybackCallback {
    @Override
    public void attach(AttachResult result, MediaController controller, androidx.lifecycle.LifecycleRegistry lifecycle) {
    }

    @Override
    public Object onCommand(MediaController controller, SessionCommand command, Bundle args) {
        // An already completed future, so a caller waiting on it gets the result at once; the
        // command and args are not read.
        return Futures.immediateFuture(new SessionResult(0));
    }
}
