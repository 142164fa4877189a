// Stands in for a library task run by a static helper: it runs its action.
package component;

public class ComponentTask {
    public final Runnable action;

    public ComponentTask(Runnable action) {
        this.action = action;
    }

    public static void runTask(ComponentTask task) {
        task.action.run();
    }
}
