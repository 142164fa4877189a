// Stands in for a library holder of one pending runnable.
package component;

public class PendingRunner {
    public Runnable pending;
}
