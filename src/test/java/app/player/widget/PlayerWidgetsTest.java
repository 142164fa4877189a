/*
 * Checks two drawing helpers: the wave's scale function around a progress point and the three-bar
 * loading drawable's handling of its level.
 */
package app.player.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerWidgetsTest {
    @Test
    public void theWaveFadesOutOverItsBandAtTheProgressPoint() {
        ScaleConfig config = new ScaleConfig();
        config.length = 100;
        config.fadeRatio = 0.2f;
        config.amplitude = 4;
        config.scale = 0.5f;
        // Traced with progress 50: at x 10 the result is amplitude 4 × scale 0.5 × input 1 = 2. At
        // 45, inside the 20-unit band (0.2 of length 100), it is three quarters of that. At 70,
        // past the band, it is 0.
        ProgressScaleFunction wave = new ProgressScaleFunction(config, 50);
        assertEquals(2f, (Float) wave.invoke(10f, 1f), 1e-6);
        assertEquals(1.5f, (Float) wave.invoke(45f, 1f), 1e-6);
        assertEquals(0f, (Float) wave.invoke(70f, 1f), 1e-6);
        config.fadeEnabled = false;
        assertEquals(-2f, (Float) wave.invoke(70f, -1f), 1e-6);
    }

    @Test
    public void theBarsRestLowMoveWhileLoadingAndEndAtZero() {
        BarsLoadingDrawable bars = new BarsLoadingDrawable();
        // Level 1 picks a random target in [30, 640); level 0 parks the bars at 30.
        bars.setLevel(1);
        assertTrue(bars.bar1Target >= 30 && bars.bar1Target < 640);
        bars.setLevel(0);
        assertEquals(30f, bars.bar2Target, 0);
        bars.setLevel(2);
        bars.startTime = 1;
        // Drawing at level 2 brings the bars to 0 and resets startTime; any level above 2 is
        // rejected.
        bars.setBounds(0, 0, 96, 96);
        bars.draw(new Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)));
        assertEquals(0f, bars.bar3Position, 0);
        assertEquals(0, bars.startTime);
        assertThrows(IllegalStateException.class, () -> bars.setLevel(3));
    }
}
