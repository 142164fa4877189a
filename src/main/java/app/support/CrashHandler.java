/*
 * Handles uncaught exceptions by handing the crash to BugHandlerActivity and then ending the
 * process. It packs the stack trace and the current thread's name into an Intent, starts the
 * activity and exits with status 10.
 */
package app.support;

import android.content.Intent;
import android.util.Log;

import org.jalvaro.player.JalvaroApplication;
import org.jalvaro.player.ui.activitys.BugHandlerActivity;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final JalvaroApplication application;

    public CrashHandler(JalvaroApplication jalvaroApplication) {
        this.application = jalvaroApplication;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        int i = JalvaroApplication.initMarker;
        String stackTraceString = Log.getStackTraceString(th);
        String name = Thread.currentThread().getName();
        Intent intent = new Intent(this.application, BugHandlerActivity.class);
        intent.putExtra("exception_message", stackTraceString);
        intent.putExtra("thread", name);
        // Starting an activity from the application context needs NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.application.startActivity(intent);
        System.exit(10);
        // Reached only if System.exit returns, so the handler never returns normally.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
