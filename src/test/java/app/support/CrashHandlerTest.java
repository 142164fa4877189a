/*
 * Drives CrashHandler end to end. An exception on a worker thread reaches the default handler,
 * which starts BugHandlerActivity as a new task and then exits with status 10. The activity shows
 * the thread name and the trace. Its action button slides aside and fades on the first scroll, and
 * when clicked it starts MainActivity and finishes.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.R;
import org.jalvaro.player.ui.activitys.BugHandlerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    @Test
    @SuppressWarnings("removal")
    public void uncaughtExceptionOpensTheCrashReportWhoseButtonMovesAsideAndRestarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // The handler ends with System.exit(10): a security manager turns that into an exception
        // on the crashing thread, so the test's JVM goes on.
        boolean[] exited = new boolean[1];
        // Every permission check passes, so the rest of the test runs normally; only exit is
        // intercepted and recorded.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = status == 10;
                throw new SecurityException("exit");
            }
        });
        try {
            // The exception goes uncaught on its own thread so the default handler, not JUnit,
            // receives it; join waits until the handler has run.
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("boom");
            }, "worker");
            worker.start();
            worker.join();
        } finally {
            // Removed in finally so a failure cannot leave exits blocked for later tests.
            System.setSecurityManager(null);
        }
        assertTrue(exited[0]);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BugHandlerActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());

        BugHandlerActivity activity = Robolectric.buildActivity(BugHandlerActivity.class, intent).setup().get();
        String text = ((TextView) activity.findViewById(R.id.error_text)).getText().toString();
        assertTrue(text.startsWith("Thread: worker\n\njava.lang.IllegalStateException: boom"));
        // The first scroll of a long trace slides the button 120 dp right and fades it to 0.6.
        ((TextView) activity.findViewById(R.id.error_text)).append("\n".repeat(200));
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.error_scroll).scrollTo(0, 5);
        // 400 ms of looper time lets the slide and fade run to their end values.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        float density = activity.getResources().getDisplayMetrics().density;
        // 120 dp converted to pixels and rounded to nearest, e.g. 240 at density 2.
        assertEquals((int) (density * 120 + 0.5f), activity.actionerror.getTranslationX(), 0f);
        assertEquals(0.6f, activity.actionerror.getAlpha(), 0.001f);
        activity.actionerror.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
