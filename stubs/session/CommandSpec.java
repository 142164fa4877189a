// Stands in for media3 session's SessionCommand.
package session;

public final class CommandSpec {
    public final String action;

    public CommandSpec(String action) {
        this.action = action;
    }
}
