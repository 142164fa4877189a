/*
 * Checks that InsetsPaddingListener sets a view's padding to fixed base values plus the masked
 * window insets, and returns insets with those types consumed. One platform WindowInsets is built
 * with a different size per type, so each padding side can be traced to its source. The same
 * inputs then run through two listener setups on one view, one without and one with the IME.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.core.view.WindowInsetsCompat;

@RunWith(RobolectricTestRunner.class)
public class InsetsPaddingListenerTest {
    @Test
    public void padsBaseByMaskedInsetsAndConsumesThem() {
        int bars = WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars();
        int ime = WindowInsets.Type.ime();
        int gestures = WindowInsets.Type.systemGestures();
        // Each type gets its own side or size: status top 50, navigation bottom 100, cutout left
        // 10, a visible IME bottom 300 and gesture sides 20. No two sources can therefore add up
        // to the same number by accident.
        WindowInsets platform = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 50, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 100))
                .setInsets(WindowInsets.Type.displayCutout(), Insets.of(10, 0, 0, 0))
                .setInsets(ime, Insets.of(0, 0, 0, 300))
                .setVisible(ime, true)
                .setInsets(gestures, Insets.of(20, 0, 20, 0))
                .build();
        View view = new View(RuntimeEnvironment.getApplication());
        // Single-element array, so the lambda can record what the callback is handed.
        Object[] received = new Object[1];

        // Bars and cutout only, top applied: the IME stays untouched for views below.
        WindowInsets result = new InsetsPaddingListener(false, 1, 2, true, 3, 4, null)
                .onApplyWindowInsets(view, new WindowInsetsCompat(platform)).toWindowInsets();
        // Left is 1 plus the cutout's 10, top 2 plus the status bar's 50, right 3 plus 0, and
        // bottom 4 plus the navigation bar's 100.
        assertEquals(11, view.getPaddingLeft());
        assertEquals(52, view.getPaddingTop());
        assertEquals(3, view.getPaddingRight());
        assertEquals(104, view.getPaddingBottom());
        assertEquals(Insets.NONE, result.getInsets(bars | WindowInsets.Type.displayCutout()));
        // Zero even when visibility is ignored, so the bars are consumed, not just hidden.
        assertEquals(Insets.NONE, result.getInsetsIgnoringVisibility(bars));
        assertEquals(Insets.of(0, 0, 0, 300), result.getInsets(ime));

        // With the IME, top not applied: the bottom is the IME's, the listener still gets the top.
        result = new InsetsPaddingListener(true, 1, 2, false, 3, 4, value -> received[0] = value)
                .onApplyWindowInsets(view, new WindowInsetsCompat(platform)).toWindowInsets();
        assertEquals(11, view.getPaddingLeft());
        assertEquals(2, view.getPaddingTop());
        // The bottom is 4 plus the IME's 300, not 4 plus the bar's 100.
        assertEquals(304, view.getPaddingBottom());
        assertEquals(50, ((androidx.core.graphics.Insets) received[0]).top);
        assertEquals(Insets.NONE, result.getInsets(bars | ime));
        // Gesture insets lie outside the mask, so they pass through unchanged.
        assertEquals(Insets.of(20, 0, 20, 0), result.getInsets(gestures));
    }
}
