// Stands in for kotlinx.coroutines' Job.isActive under the name the code uses.
package jobs;

public interface ActiveState {
    boolean isActive();
}
