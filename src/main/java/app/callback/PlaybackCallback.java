package app.callback;

import android.os.Bundle;

import Z0.X1_2;
import Z0.y_2;
import app.player.AttachResult;

/**
 * A part of the app that works through the playback controller: attach binds it to a connected
 * controller for the given lifecycle, onCommand answers the session's custom commands.
 */
public interface PlaybackCallback {
    void attach(AttachResult result, y_2 controller, androidx.lifecycle.LifecycleRegistry lifecycle);

    Object onCommand(y_2 controller, X1_2 command, Bundle args);
}
