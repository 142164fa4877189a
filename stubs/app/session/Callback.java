// Stands in for media3 session's callback that a restored queue is handed to: the session plays it.
package app.session;

public interface Callback {
    void play(Player queue);
}
