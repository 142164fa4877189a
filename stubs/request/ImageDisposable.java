// Stands in for coil's Disposable under the name the code uses: flushWhenReady disposes the
// request (w1.b_2, the loader's, extends it).
package request;

public interface ImageDisposable {
    void flushWhenReady();

    void clear();
}
