// Stands in for Guava's ListeningExecutorService as the decorator checks for it: an executor
// service whose submits already return listenable futures. Not Guava's interface itself, since
// the decorator's submit methods are declared to return plain Futures.
package app.executor;

import java.util.concurrent.ExecutorService;

public interface w_2 extends ExecutorService {
}
