// Stands in for media3's event sender under the name the code uses: c sends an event to its
// listeners.
package t0;

public interface p_2 {
    void c(Object event);
}
