// Stands in for media3's Player.Listener events the dispatchers send; it is q0.Z_2, the listener
// under the other name.
package media;

public interface PlayerListener extends q0.Z_2 {
    default void onValueChanged(Object value) {
    }

    default void onParametersChanged(PlayerParameters parameters) {
    }
}
