// Stands in for coil's Disposable (an image request in flight): dispose disposes it.
package coil3.request;

public interface Disposable {
    void dispose();
}
