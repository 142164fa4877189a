// Stands in for Guava's ListeningExecutorService as DelegatingExecutorService implements it; the
// same thing as w_2, so a service already listening is not decorated again.
package app.executor;

public interface ListeningExecutorService extends w_2 {
}
