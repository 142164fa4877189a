/*
 * Checks startup helpers in one run. AppLocalesInitTask reads locales stored by AppCompat and
 * applies them through LocaleManager. ChoreographerUtils runs a one-shot frame callback, and the
 * application queues its locale task on an asynchronous message. The profile installer receiver
 * reports its result code.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.LocaleManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartupHelpersTest {
    @Test
    public void storedLocalesFrameCallbackAndProfileResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The record file holds the tag fr; clearing localesChecked first shows that the task is
        // what sets it.
        Files.write(new File(app.getFilesDir(), "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file").toPath(), "fr".getBytes());
        delegate.LocaleDelegate.localesChecked = false;
        new AppLocalesInitTask(app, 3).run();
        assertEquals("fr", app.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
        assertTrue(delegate.LocaleDelegate.localesChecked);

        AtomicInteger frames = new AtomicInteger();
        ChoreographerUtils.postOnNextFrame(frames::incrementAndGet);
        // 20 ms of looper time lets at least one frame pass, and the callback still runs only
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        assertEquals(1, frames.get());
        // The application's frame callback posted the delayed install on an asynchronous handler.
        android.os.Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        while (!(message.getCallback() instanceof AppLocalesInitTask)) {
            message = ReflectionHelpers.getField(message, "next");
        }
        assertTrue(message.isAsynchronous());

        // SDK 35 has no profile version: the manifest's receiver's result is RESULT_UNSUPPORTED_ART_VERSION.
        AtomicInteger result = new AtomicInteger();
        // The final receiver reads the code left by the manifest's receiver, starting from
        // RESULT_OK.
        app.sendOrderedBroadcast(new Intent("androidx.profileinstaller.action.INSTALL_PROFILE"), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                result.set(getResultCode());
            }
        }, null, Activity.RESULT_OK, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, result.get());
    }
}
