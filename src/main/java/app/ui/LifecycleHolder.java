/*
 * Only stores the LifecycleRegistry passed in; the final field keeps it for good.
 */
package app.ui;

/**
 * Holds the lifecycle a controller callback is bound for.
 */
public final class LifecycleHolder {
    public final androidx.lifecycle.LifecycleRegistry lifecycle;

    public LifecycleHolder(androidx.lifecycle.LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }
}
