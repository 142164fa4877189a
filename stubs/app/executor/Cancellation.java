// Stands in for Guava's AbstractFuture.Cancellation, which is private there: the value a cancelled
// future holds.
package app.executor;

/**
 * Empty here; Guava's holds whether the future was interrupted and the cause.
 */
public final class Cancellation {
}
