package app.ui;

/**
 * Holds the lifecycle a controller callback is bound for.
 */
public final class LifecycleHolder {
    public final androidx.lifecycle.y_2 lifecycle;

    public LifecycleHolder(androidx.lifecycle.y_2 lifecycle) {
        this.lifecycle = lifecycle;
    }
}
