/*
 * Checks that FontTextView applies a text appearance's font weight and keeps its italic style,
 * through both setTextAppearance overloads. It then starts MainActivity to confirm that its themed
 * inflation yields MaterialTextViews. Calls to bindService for the playback service are answered
 * with the binder of a created JalvaroPlaybackService. The test then polls until the activity
 * reports fullyDrawn.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.google.android.material.textview.MaterialTextView;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.R;
import org.jalvaro.player.logic.services.JalvaroPlaybackService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontTextViewTest {
    @Test
    public void aTextAppearanceSetsItsFontWeightKeepingItalic() throws Exception {
        FontTextView view = new FontTextView(RuntimeEnvironment.getApplication(), null, 0);
        view.setTextAppearance(R.style.TextAppearance_Jalvaro_MediumItalic);
        // 500 is the medium weight; the italic style must survive the weight change.
        assertEquals(500, view.getTypeface().getWeight());
        assertTrue(view.getTypeface().isItalic());
        // The older overload that also takes a Context must give the same weight.
        view.setTextAppearance(view.getContext(), R.style.TextAppearance_Jalvaro_MediumItalic);
        assertEquals(500, view.getTypeface().getWeight());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), JalvaroPlaybackService.class),
                Robolectric.buildService(JalvaroPlaybackService.class).create().get().onBind(null));
        // From API 28 the theme's TextViewInflater makes an activity's TextView tags MaterialTextViews.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(activity.playerBottomSheet.findViewById(R.id.title) instanceof MaterialTextView);
        // The start-up's library read on another thread ends before the test's media index does.
        for (int i = 0; i < 100 && !activity.fullyDrawn; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.fullyDrawn);
    }
}
