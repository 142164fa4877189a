// Stands in for media3 session's rating value sent with a command.
package session;

public final class CommandValue {
    public final Object value;

    public CommandValue(Object value) {
        this.value = value;
    }
}
