// Stands in for coil's Disposable under the name the code uses: flushWhenReady disposes the
// request (coil3.request.Disposable is the loader's).
package request;

public interface ImageDisposable {
    void flushWhenReady();

    void clear();
}
