// Stands in for media3 session's MediaSessionStub.SessionTask.
package session;

public interface ValueResolver {
    Object resolveValue(SessionCore sessionCore, ControllerRecord record, int i);
}
