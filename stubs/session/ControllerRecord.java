// Stands in for media3 session's MediaSession.ControllerInfo (with the results sent to it).
package session;

import androidx.media3.session.SessionResult;

import java.util.ArrayList;
import java.util.List;

public final class ControllerRecord {
    public final List<SessionResult> results = new ArrayList<>();
}
