// Stands in for AndroidX core's ActivityRecreator tasks: kind 1 marks the recreated activity's
// callbacks with its token, kind 2 unregisters the callbacks from the application.
package base;

import android.app.Application;

import recreate.RecreateCallbacks;

public final class TaskRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public TaskRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((RecreateCallbacks) first).token = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateCallbacks) second);
        }
    }
}
