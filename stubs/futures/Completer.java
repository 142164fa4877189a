// Stands in for AndroidX concurrent-futures' CallbackToFutureAdapter.Completer under the name the
// code uses: set and setException complete its future; tag describes it.
package futures;

public class Completer {
    public CompleterFuture future;
    public BaseFuture cancellationFuture;
    public Object tag;

    public boolean set(Object value) {
        // The future stays referenced after a successful set here, while AndroidX's completer then
        // drops its tag, future and cancellation future.
        return this.future != null && this.future.delegate.set(value);
    }

    public boolean setException(Throwable throwable) {
        return this.future != null && this.future.delegate.setException(throwable);
    }
}
