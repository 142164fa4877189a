/*
 * Checks the main toolbar's menu items and the settings screen. It reuses MainActivityTest's
 * start, so each test opens on the same two indexed songs. Settings rows are read by position from
 * the screen's recycler view. choose clicks a row, picks an item in the list dialog it opens and
 * idles the looper so the change applies. The second test walks the toolbar items in turn: player
 * sheet, extras, the rules dialog, folder and file scans, and a reindex that picks up a third song
 * added after start.
 */
package org.jalvaro.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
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
import android.app.Dialog;
import android.os.Environment;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.Fragment;

import java.io.File;

import app.player3.PlayerSettingsHolder;
import app.profile.CallbackAdapter;
import handlers.ToolbarMenuHandler;
import k2.LibraryLoaderTest;
import mediastore.MediaIndexProvider;
import org.jalvaro.player.ui.fragments.InsetsFragment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import widget.ToolbarMenuClickListener;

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
        // The fresh MainActivityTest gets this test's TemporaryFolder, because its own rule field
        // is only applied when JUnit runs that class.
        MainActivityTest app = new MainActivityTest();
        app.temp = temp;
        return app.start();
    }

    /**
     * Returns row i of the first recycler_view found in the activity's tree; tests call it only
     * after opening the settings screen.
     */
    private static ViewGroup row(MainActivity activity, int i) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildAt(i);
    }

    private static void choose(MainActivity activity, int row, int item) {
        row(activity, row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Picks the dialog list's item at the given position; idling afterwards lets the choice's
        // handling finish before the checks.
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsShowTheirItemsAndApplyThemeLanguageAndSwitches() throws Exception {
        MainActivity activity = start();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        // Language is preset to English so the row's text is known before it changes to the third
        // choice.
        sp.edit().putString("selected_language", "English").commit();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.options, 0);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup language = row(activity, 1);
        assertEquals("Language", ((TextView) language.getChildAt(0)).getText().toString());
        assertEquals("English", ((TextView) language.getChildAt(1)).getText().toString());
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildCount());

        UiModeManager uiMode = activity.getSystemService(UiModeManager.class);
        // The theme choice's list position is what gets stored (position 2 saves "2"), and
        // UiModeManager's application night mode follows it.
        choose(activity, 0, 2);
        assertEquals("2", sp.getString("theme_mode", null));
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiMode).getApplicationNightMode());
        choose(activity, 0, 1);
        assertEquals(UiModeManager.MODE_NIGHT_NO, shadowOf(uiMode).getApplicationNightMode());

        // Choosing the third language stores its display name, updates the row and sets the app
        // locale through LocaleManager.
        choose(activity, 1, 2);
        assertEquals("Español", sp.getString("selected_language", null));
        assertEquals("Español", ((TextView) row(activity, 1).getChildAt(1)).getText().toString());
        assertEquals("es", activity.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());

        // A switch row flips its preference on a plain click; getBoolean falls back to false, so
        // true here means the click stored it.
        row(activity, 2).performClick();
        assertTrue(sp.getBoolean("trim_lyrics", false));
    }

    @Test
    public void toolbarItemsOpenScreensDialogsAndScans() throws Exception {
        MainActivity activity = start();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.player_sheet_action, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.playerBottomSheet.behavior.getState());
        menu.performIdentifierAction(R.id.extras, 0);
        Fragment extras = activity.getSupportFragmentManager().getFragments().get(1);
        assertEquals("Extras", ((Toolbar) extras.requireView().findViewById(R.id.toolbar)).getTitle().toString());
        // This adapter chain must throw IllegalStateException when given the search item; fail is
        // reached only if it returns normally.
        try {
            new CallbackAdapter(20, new ActionMenuView(new ToolbarMenuClickListener(new androidx.appcompat.widget.Toolbar(
                    new ToolbarMenuHandler(activity.getSupportFragmentManager().getFragments().get(0), null)))))
                    .onItemSelected(null, menu.findItem(R.id.search));
            fail();
        } catch (IllegalStateException expected) {
        }

        // The rules item opens a dialog whose frame layout's first child shows the editor path
        // constant.
        menu.performIdentifierAction(R.id.rule_edit, 0);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertEquals(InsetsFragment.PATH_INSETS_EDITOR, ((TextView) ((ViewGroup) rules.findViewById(R.id.frame_layout)).getChildAt(0)).getText().toString());
        rules.dismiss();

        // The folder-scan dialog lists the indexed folder first. Selecting it and confirming sends
        // its files to the media scanner, which the shadow records as saved paths.
        menu.performIdentifierAction(R.id.scan_folder, 0);
        AlertDialog folders = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(temp.getRoot().getPath(), folders.getListView().getAdapter().getItem(0));
        folders.getListView().performItemClick(null, 0, 0);
        folders.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(temp.getRoot(), "a.wav").getPath()));
        // Scanning files hands the public Music directory to the scanner.
        menu.performIdentifierAction(R.id.scan_files, 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath()));

        // A third song is written and indexed through a newly registered provider, without the
        // app's knowledge. Reindex, once confirmed, reloads the library. The loop waits up to
        // about two seconds for the third song to arrive.
        LibraryLoaderTest.wav(new File(temp.getRoot(), "c.wav"), 16, 100, "Gamma", "Cy", "Two");
        Robolectric.setupContentProvider(MediaIndexProvider.class, "media").index(temp.getRoot());
        menu.performIdentifierAction(R.id.reindex_tracks, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PlayerSettingsHolder holder = (PlayerSettingsHolder) activity.settingsHolderLazy.getValue();
        for (int i = 0; i < 100 && holder.songs.getValue().size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, holder.songs.getValue().size());
    }
}
