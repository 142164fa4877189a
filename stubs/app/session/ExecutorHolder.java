// Stands in for media3 session's notification manager as LastPlayedManager reads it: the executor
// notifications are delivered on.
package app.session;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
