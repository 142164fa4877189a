package org.jalvaro.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.LocaleManager;
import android.app.UiModeManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenusTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private MainActivity start() throws Exception {
        MainActivityTest app = new MainActivityTest();
        app.temp = temp;
        return app.start();
    }

    private static ViewGroup row(MainActivity activity, int i) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildAt(i);
    }

    private static void choose(MainActivity activity, int row, int item) {
        row(activity, row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsShowTheirItemsAndApplyThemeLanguageAndSwitches() throws Exception {
        MainActivity activity = start();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        sp.edit().putString("selected_language", "English").commit();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.options, 0);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup language = row(activity, 1);
        assertEquals("Language", ((TextView) language.getChildAt(0)).getText().toString());
        assertEquals("English", ((TextView) language.getChildAt(1)).getText().toString());
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildCount());

        UiModeManager uiMode = activity.getSystemService(UiModeManager.class);
        choose(activity, 0, 2);
        assertEquals("2", sp.getString("theme_mode", null));
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiMode).getApplicationNightMode());
        choose(activity, 0, 1);
        assertEquals(UiModeManager.MODE_NIGHT_NO, shadowOf(uiMode).getApplicationNightMode());

        choose(activity, 1, 2);
        assertEquals("Español", sp.getString("selected_language", null));
        assertEquals("Español", ((TextView) row(activity, 1).getChildAt(1)).getText().toString());
        assertEquals("es", activity.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());

        row(activity, 2).performClick();
        assertTrue(sp.getBoolean("trim_lyrics", false));
    }
}
