// Stands in for Guava's MoreExecutors.ListeningDecorator: DelegatingExecutorService over a plain
// ExecutorService.
package app.executor;

import java.util.concurrent.ExecutorService;

public class x_2 extends DelegatingExecutorService {
    public x_2(ExecutorService executorService) {
        super(executorService);
    }
}
