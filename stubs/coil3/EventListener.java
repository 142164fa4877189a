// Stands in for coil's EventListener: NONE hears nothing (no request here has a listener of its
// own).
package coil3;

public class EventListener {
    public static final EventListener NONE = new EventListener();
}
