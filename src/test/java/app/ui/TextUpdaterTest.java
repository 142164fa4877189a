/*
 * Drives TextUpdater on a real activity's TextView while Robolectric's main looper stays paused.
 * invoke sets the text at once and posts the callback with the given delay. The test advances the
 * looper by hand to pin down the exact moment the callback fires.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class TextUpdaterTest {
    @Test
    public void theTextChangesThenTheCallbackRunsAfterTheDelay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        activity.setContentView(view);
        AtomicInteger calls = new AtomicInteger();
        new TextUpdater(view, "Saved", 500, () -> calls.incrementAndGet()).invoke();
        assertEquals("Saved", view.getText().toString());
        // At 499 ms of the 500 ms delay the callback has not run; one more millisecond fires it
        // exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(0, calls.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, calls.get());
        // Without a callback only the text changes.
        new TextUpdater(view, "Again", 10, null).invoke();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals("Again", view.getText().toString());
    }
}
