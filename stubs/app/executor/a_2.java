// Stands in for Guava's AbstractFuture.Cancellation: the value a cancelled future holds.
package app.executor;

public final class a_2 {
}
