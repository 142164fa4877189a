/*
 * Copies the player's metrics log session ID onto an AudioTrack, skipping the call when the
 * session holds LogSessionId.LOG_SESSION_ID_NONE.
 */
package app.dispatch;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import analytics.LogSessionHolder;
import analytics.PlayerIdentity;

public abstract class AudioTrackLogUtil {
    public static void applyLogSessionId(AudioTrack audioTrack, PlayerIdentity playerIdentity) {
        LogSessionHolder holder = playerIdentity.logSession;
        // getClass() acts as a null check on the holder before its ID is read.
        holder.getClass();
        LogSessionId logSessionId = holder.logSessionId;
        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            audioTrack.setLogSessionId(logSessionId);
        }
    }
}
