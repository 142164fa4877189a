// Stands in for kotlinx.coroutines' Job.cancel() under the name the code uses; hands on to it.
package jobs;

public final class CoroutineBuilders {
    public static void cancel(JobHandle handle) {
        handle.job.cancel(null);
    }
}
