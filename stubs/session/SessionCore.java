// Stands in for media3 session's MediaSessionImpl as the resolvers call it: its player, whether it
// is released, and the command handlers (here each returns what it was given).
package session;

import androidx.media3.session.SessionCommand;

public class SessionCore {
    public SessionPlayer player;
    public boolean released;

    public boolean isReleased() {
        return released;
    }

    public Object handleString(ControllerRecord record, String value) {
        return value;
    }

    public Object handleCommand(ControllerRecord record, SessionCommand command) {
        return command;
    }

    public Object handleValue(ControllerRecord record, CommandValue value) {
        return value;
    }

    public void handleController(ControllerRecord record) {
    }
}
