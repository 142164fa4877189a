// Stands in for kotlinx.coroutines' Job under the name the code uses: it holds the real Job.
package jobs;

import kotlinx.coroutines.Job;

public class JobHandle implements ActiveState {
    public final Job job;

    public JobHandle(Job job) {
        this.job = job;
    }

    @Override
    public boolean isActive() {
        return this.job.isActive();
    }
}
