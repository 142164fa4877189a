/*
 * Runnable whose kind picks the job: kind 0 reports the activity as fully drawn, and any other
 * kind runs MainActivity.runDeferredTask on it.
 */
package app.support;

import org.jalvaro.player.MainActivity;

public final class ActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ActivityRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The flag check skips the report once fullyDrawn is already set.
                if (!this.activity.fullyDrawn) {
                    this.activity.reportFullyDrawn();
                    return;
                }
                return;
            default:
                MainActivity.runDeferredTask(this.activity);
                return;
        }
    }
}
