// Stands in for AndroidX concurrent-futures' ResolvableFuture a Completer keeps to learn of
// cancellation: a BaseFuture its future cancels.
package futures;

public class CancellationFuture extends BaseFuture {
}
