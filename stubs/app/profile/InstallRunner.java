// Stands in for the executor AndroidX's ProfileInstaller runs its results on when installing in the
// background (Runnable::run): the work runs on the calling thread.
package app.profile;

import java.util.concurrent.Executor;

public final class InstallRunner implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
