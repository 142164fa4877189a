// Stands in for a media3 session task posted to run.
package session;

public interface SessionTask {
    void execute();
}
