// Stands in for media3 session's MediaController as the connection code calls it
// (androidx.media3.session.MediaController is it).
package session;

public interface Controller {
    void release();

    void notifyAccepted();
}
