// Stands in for coil's Disposable (an image request in flight): b disposes it.
package w1;

public interface b_2 {
    void b();
}
