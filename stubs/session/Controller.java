// Stands in for media3 session's MediaController as the connection code calls it (Z0.y_2 is it).
package session;

public interface Controller {
    void release();

    void notifyAccepted();
}
