// Stands in for Guava's ListeningExecutorService as DelegatingExecutorService implements it and
// ProviderSupplier checks for it, so a service already listening is not decorated again: an
// executor service whose submits return listenable futures. Not Guava's interface itself, since
// DelegatingExecutorService's submit methods are declared to return plain Futures.
package app.executor;

import java.util.concurrent.ExecutorService;

public interface ListeningExecutorService extends ExecutorService {
}
