// Stands in for media3 session's MediaControllerImplBase task run on the controller.
package session;

public interface ControllerEvent {
    void onConnected(ControllerImpl controllerImpl);
}
