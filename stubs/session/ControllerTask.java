// Stands in for media3 session's per-controller task.
package session;

public interface ControllerTask {
    void onPlaybackStateChanged(ControllerRecord record);
}
