/*
 * Runs a wrapped Runnable as a future task; if it throws, the throwable is recorded as the task's
 * failure and then rethrown to the caller of run.
 */
package app.executor;

public final class RunnableTask extends AbstractFutureTask implements Runnable {
    public final Runnable task;

    public RunnableTask(Runnable runnable) {
        runnable.getClass();
        this.task = runnable;
    }

    public final String pendingToString() {
        return "task=[" + this.task + "]";
    }

    public final void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            setException(th);
            throw th;
        }
    }
}
