package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.textview.MaterialTextView;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontTextViewTest {
    @Test
    public void aTextAppearanceSetsItsFontWeightKeepingItalic() {
        FontTextView view = new FontTextView(RuntimeEnvironment.getApplication(), null, 0);
        view.setTextAppearance(R.style.TextAppearance_Jalvaro_MediumItalic);
        assertEquals(500, view.getTypeface().getWeight());
        assertTrue(view.getTypeface().isItalic());
        view.setTextAppearance(view.getContext(), R.style.TextAppearance_Jalvaro_MediumItalic);
        assertEquals(500, view.getTypeface().getWeight());
        // From API 28 the theme's TextViewInflater makes an activity's TextView tags MaterialTextViews.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(activity.playerBottomSheet.findViewById(R.id.title) instanceof MaterialTextView);
    }
}
