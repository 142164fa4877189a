/*
 * The view model's registry holds these callbacks: ControllerSettledTask calls attach once a
 * controller connects, and drops each callback that sets result.handled.
 */
package app.callback;

import android.os.Bundle;

import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import app.player.AttachResult;

/**
 * A part of the app that works through the playback controller: attach binds it to a connected
 * controller for the given lifecycle, onCommand answers the session's custom commands.
 */
public interface PlaybackCallback {
    void attach(AttachResult result, MediaController controller, androidx.lifecycle.LifecycleRegistry lifecycle);

    /**
     * DefaultCallback answers with an already completed future of a session result.
     */
    Object onCommand(MediaController controller, SessionCommand command, Bundle args);
}
