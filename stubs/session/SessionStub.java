// Stands in for media3 session's MediaSessionStub: its lock.
package session;

public class SessionStub {
    public final Object lock = new Object();
}
