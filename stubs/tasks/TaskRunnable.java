// Stands in for AndroidX profileinstaller's DeviceProfileWriter result lambda under the name the
// code uses: kind 2 hands the code and data to the session's callback.
package tasks;

import java.io.Serializable;

import app.profile.ProfileInstallSession;

public final class TaskRunnable implements Runnable {
    public final Object first;
    public final int code;
    public final Serializable data;
    public final int kind;

    public TaskRunnable(Object first, int code, Serializable data, int kind) {
        this.first = first;
        this.code = code;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ProfileInstallSession) this.first).callback.onResult(this.code, this.data);
    }
}
