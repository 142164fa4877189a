// Stands in for media3's Player.Listener under the name the list's listener implements (q0.Z_2 is
// the listener itself; the events are declared there).
package app.playback;

public interface PlayerEvents extends q0.Z_2 {
}
