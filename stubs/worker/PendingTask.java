// Stands in for the disposable task profile.CallbackAdapter hands kind 21: runPending runs its work.
package worker;

public class PendingTask {
    public final Runnable work;

    public PendingTask(Runnable work) {
        this.work = work;
    }

    public void runPending() {
        work.run();
    }
}
