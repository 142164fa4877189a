// Stands in for media3 session's callback that a restored queue is handed to.
package app.session;

public interface Callback {
}
