// Stands in for media3 session's MediaSession.ControllerInfo (with the results sent to it).
package session;

import java.util.ArrayList;
import java.util.List;

public final class ControllerRecord {
    public final List<CommandResult> results = new ArrayList<>();
}
