// Stands in for media3 session's MediaSessionImpl.RemotePlayerTask-like callback.
package session;

public interface RendererCallback {
    void onRendererReady(SessionPlayer sessionPlayer, ControllerRecord record);
}
