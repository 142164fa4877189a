// Stands in for media3 session's MediaSessionStub.sendSessionResult: the result goes to the
// controller's record.
package session;

import androidx.media3.session.SessionResult;

public final class ResultSender {
    /**
     * Ignores sequence and records result.
     */
    public static void sendResult(ControllerRecord record, int sequence, SessionResult result) {
        record.results.add(result);
    }
}
