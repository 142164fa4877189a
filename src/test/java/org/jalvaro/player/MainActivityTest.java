/*
 * Exercises the main activity end to end under Robolectric. start indexes two generated WAV files
 * of one album, binds the playback service in-process, builds the activity and waits until it
 * reports fully drawn. The tests reach the tab pages through page and read rows through rowTitle.
 * They check the tabs, sorting, the marking of the playing song, the player bottom sheet, folder
 * navigation, album and artist lists, song details, the splash hold and inset padding. The service
 * field lets tests read the playback engine's state directly after UI actions.
 */
package org.jalvaro.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.Menu;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.time.Duration;

import org.jalvaro.player.logic.services.JalvaroPlaybackService;
import org.jalvaro.player.logic.ui.MyRecyclerView;
import org.jalvaro.player.ui.components.PlayerBottomSheet;
import org.jalvaro.player.ui.fragments.InsetsFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import androidx.core.view.WindowInsetsCompat;
import androidx.media3.session.MediaController;
import app.player.LibraryNode;
import app.player.ui.ItemListFragment;
import app.player3.PlayerSettingsHolder;
import app.support.PlayerInsetsListener;
import app.ui2.PlayerFragment;
import app.ui2.PlaylistState;
import app.ui2.SortOrder;
import k2.LibraryLoaderTest;
import mediastore.MediaIndexProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Set by bindService and read by tests to inspect the engine after clicks.
     */
    private JalvaroPlaybackService service;

    /**
     * Registers the built service's binder for the app's bindService calls to
     * JalvaroPlaybackService. Every caller runs it before building the activity, so the activity
     * connects to this instance.
     */
    private void bindService() {
        service = Robolectric.buildService(JalvaroPlaybackService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), JalvaroPlaybackService.class), service.onBind(null));
    }

    /** Starts the app on two indexed songs of one album and waits for the library to load. */
    MainActivity start() throws Exception {
        MediaIndexProvider provider = Robolectric.setupContentProvider(MediaIndexProvider.class, "media");
        // File names run against title order (b.wav is Beta, a.wav is Alpha), so a list that shows
        // Alpha first is not in file-name order.
        LibraryLoaderTest.wav(new File(temp.getRoot(), "b.wav"), 16, 100, "Beta", "Ann", "One");
        LibraryLoaderTest.wav(new File(temp.getRoot(), "a.wav"), 16, 100, "Alpha", "Bob", "One");
        provider.index(temp.getRoot());
        bindService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerSettingsHolder holder = (PlayerSettingsHolder) activity.settingsHolderLazy.getValue();
        // Waits on fullyDrawn for up to 100 rounds, each a 20 ms sleep plus 20 ms of looper time
        // (about two seconds). The assertion that follows then requires the song list to be loaded
        // already.
        for (int i = 0; i < 100 && !activity.fullyDrawn; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(2, holder.songs.getValue().size());
        return activity;
    }

    /**
     * Uses the recycler view's attached children, so row is a position among the laid-out views.
     * That equals the adapter position only while the list is unscrolled.
     */
    private static TextView rowTitle(PlayerFragment page, int row) {
        return page.recyclerView.getChildAt(row).findViewById(R.id.title);
    }

    /**
     * The tab pages are child fragments of the first top-level fragment, in tab order. The tests
     * use 0 for songs, 1 for albums, 2 for artists and 3 for folders.
     */
    private static PlayerFragment page(MainActivity activity, int position) {
        return (PlayerFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(position);
    }

    @Test
    public void startsOnTheTabsWithTheLoadedLibrary() throws Exception {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Songs", tabs.getTabAt(0).getText());
        assertEquals("Folders", tabs.getTabAt(3).getText());
        // Only the first tab's start margin and the last tab's end margin carry the edge padding.
        int edge = (int) activity.getResources().getDimension(R.dimen.tabs_layout_edge_padding);
        assertEquals(edge, ((ViewGroup.MarginLayoutParams) tabs.getTabAt(0).view.getLayoutParams()).getMarginStart());
        assertEquals(edge, ((ViewGroup.MarginLayoutParams) tabs.getTabAt(3).view.getLayoutParams()).getMarginEnd());

        PlayerFragment songs = page(activity, 0);
        assertEquals("Alpha", rowTitle(songs, 0).getText().toString());
        assertEquals("Beta", rowTitle(songs, 1).getText().toString());
        PlayerFragment albums = page(activity, 1);
        // Both songs share the album One, so the album page has a single row.
        assertEquals(1, albums.recyclerView.getChildCount());
        assertEquals("One", rowTitle(albums, 0).getText().toString());

        // The first frame's deferred work makes the log folder.
        File logs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Jalvaro/logs");
        for (int i = 0; i < 100 && !logs.isDirectory(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(logs.isDirectory());
    }

    @Test
    public void theSongRowsMarkWhatThePlayerPlays() throws Exception {
        MainActivity activity = start();
        // setMediaItems with start index 1 and position 0 makes Beta, the second row, the current
        // item.
        PlaylistState songs = (PlaylistState) page(activity, 0).listState;
        MediaController controller = activity.playbackController();
        controller.setMediaItems(songs.getSongs(), 1, 0L);
        controller.prepare();
        controller.play();
        PlayerFragment page = page(activity, 0);
        // The playing row gets a bold title, the activated state and a bars drawable at level 1;
        // the other rows keep their normal typeface.
        assertSame(Typeface.DEFAULT_BOLD, rowTitle(page, 1).getTypeface());
        assertTrue(page.recyclerView.getChildAt(1).isActivated());
        assertEquals(1, ((ImageView) page.recyclerView.getChildAt(1).findViewById(R.id.bars)).getDrawable().getLevel());
        assertNotSame(Typeface.DEFAULT_BOLD, rowTitle(page, 0).getTypeface());
        // Pausing alone is enough to clear the row's activated state.
        controller.pause();
        assertFalse(page.recyclerView.getChildAt(1).isActivated());
    }

    @Test
    public void theSortMenuSortsTheSongsList() throws Exception {
        MainActivity activity = start();
        PlayerFragment page = page(activity, 0);
        // The Songs page's sort menu hides choices that do not apply to it, such as default order
        // and grid layout.
        page.getView().findViewById(R.id.sort_button).performClick();
        PopupMenu popup = (PopupMenu) ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        assertTrue(menu.findItem(R.id.sort_artist).isVisible());
        assertFalse(menu.findItem(R.id.sort_default).isVisible());
        assertFalse(menu.findItem(R.id.grid_layout).isVisible());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.findItem(R.id.sort_artist));
        // Sorting by artist puts Beta (by Ann) before Alpha (by Bob).
        assertEquals("Beta", rowTitle(page, 0).getText().toString());
        assertEquals(SortOrder.ByArtistAscending, page.listState.sortType());
        page.getView().findViewById(R.id.sort_button).performClick();
        // Reopening the menu shows the chosen order checked, so the choice is kept in listState
        // and not just applied once.
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.sort_artist).isChecked());
    }

    @Test
    public void theListPlaysInOrderOrShuffledAndTheSheetFollowsAndControlsThePlayer() throws Exception {
        MainActivity activity = start();
        View list = page(activity, 0).getView();
        PlayerBottomSheet sheet = activity.playerBottomSheet;
        // The play button queues the whole list in order, starting from the first song, without
        // shuffle.
        list.findViewById(R.id.play_button).performClick();
        assertEquals(2, service.engine.items.size());
        assertEquals(0, service.engine.currentIndex);
        assertFalse(service.engine.shuffleModeEnabled);
        assertEquals("Alpha", sheet.titleView.getText().toString());
        // The button text names the action it would take: Pause while playing, Play once paused.
        assertEquals("Pause", sheet.playPauseButton.getText().toString());
        sheet.findViewById(R.id.next).performClick();
        assertEquals("Beta", sheet.titleView.getText().toString());
        sheet.findViewById(R.id.previous).performClick();
        assertEquals(0, service.engine.currentIndex);
        sheet.playPauseButton.performClick();
        assertEquals("Play", sheet.playPauseButton.getText().toString());
        // The full sheet shows only while expanded, with the item's cover (none here: the placeholder).
        assertEquals(View.GONE, sheet.fullSheet.getVisibility());
        assertTrue(((ImageView) sheet.fullSheet.getChildAt(0)).getDrawable() instanceof app.view.FittedDrawable);
        // A click on the collapsed sheet changes its behavior state and shows the full sheet.
        sheet.performClick();
        assertEquals(3, sheet.behavior.getState());
        assertEquals(View.VISIBLE, sheet.fullSheet.getVisibility());
        // Back is taken by the open sheet first: it changes the sheet's state back and hides the
        // full sheet instead of leaving the activity.
        activity.onBackPressed();
        assertEquals(4, sheet.behavior.getState());
        assertEquals(View.GONE, sheet.fullSheet.getVisibility());

        // Shuffle turns on shuffle mode, sets a shuffle order and starts playback.
        list.findViewById(R.id.shuffle_button).performClick();
        assertTrue(service.engine.shuffleModeEnabled);
        assertTrue(service.engine.playWhenReady);
        assertNotNull(service.engine.shuffleOrder);
    }

    @Test
    public void theFolderBrowserGoesIntoFoldersAndBackUp() throws Exception {
        MainActivity activity = start();
        PlayerFragment folders = page(activity, 3);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // From the filesystem root down to the test's folder, which holds the two songs.
        for (java.nio.file.Path name : temp.getRoot().toPath()) {
            assertEquals(name.toString(), rowTitle(folders, folders.recyclerView.getChildCount() - 1).getText().toString());
            folders.recyclerView.getChildAt(folders.recyclerView.getChildCount() - 1).performClick();
            looper.idleFor(Duration.ofMillis(500));
        }
        // Inside the song folder, the first row is .. for the parent, followed by the songs in
        // title order.
        assertEquals("..", rowTitle(folders, 0).getText().toString());
        assertEquals("Alpha", rowTitle(folders, 1).getText().toString());
        // Going up shows the test folder as a row whose subtitle counts its two songs.
        folders.recyclerView.getChildAt(0).performClick();
        looper.idleFor(Duration.ofMillis(500));
        assertEquals(temp.getRoot().getName(), rowTitle(folders, 1).getText().toString());
        assertEquals("2 items", ((TextView) folders.recyclerView.getChildAt(1).findViewById(R.id.subtitle)).getText().toString());

        // A new library without the shown path falls back to the root.
        PlayerSettingsHolder holder = (PlayerSettingsHolder) activity.settingsHolderLazy.getValue();
        // The empty root node is pushed through the shared holder, and the page reacts by clearing
        // its navigation stack and showing no rows.
        holder.folderStructure.setValue(new LibraryNode("", new java.util.ArrayList(), new java.util.LinkedHashMap()));
        assertTrue(folders.page.navigationStack.isEmpty());
        assertEquals(0, folders.recyclerView.getChildCount());
    }

    @Test
    public void anAlbumOrArtistOpensItsSongsAndBackCloses() throws Exception {
        MainActivity activity = start();
        // Clicking the album row pushes an ItemListFragment as the second top-level fragment; it
        // is titled with the album name and lists both songs.
        page(activity, 1).recyclerView.getChildAt(0).performClick();
        ItemListFragment album = (ItemListFragment) activity.getSupportFragmentManager().getFragments().get(1);
        MyRecyclerView songs = album.requireView().findViewById(R.id.list_view);
        assertEquals("One", ((Toolbar) album.requireView().findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(2, songs.getChildCount());
        // Back and, further down, the artist toolbar's navigation button must both leave exactly
        // one back-stack entry.
        activity.onBackPressed();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        page(activity, 2).recyclerView.getChildAt(0).performClick();
        ItemListFragment artist = (ItemListFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertEquals("Bob", ((Toolbar) artist.requireView().findViewById(R.id.toolbar)).getTitle().toString());
        songs = artist.requireView().findViewById(R.id.list_view);
        assertEquals("Alpha", ((TextView) songs.getChildAt(0).findViewById(R.id.title)).getText().toString());
        Toolbar toolbar = artist.requireView().findViewById(R.id.toolbar);
        // The navigation button is clicked by finding the toolbar's ImageButton children.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aSongsDetailsShowItsFileAndTags() throws Exception {
        MainActivity activity = start();
        // Long-clicking the first row (Alpha) opens its action popup. Choosing Details there opens
        // a details screen as the second fragment.
        page(activity, 0).recyclerView.getChildAt(0).performLongClick();
        PopupMenu actions = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(actions).getOnMenuItemClickListener().onMenuItemClick(actions.getMenu().findItem(R.id.details));
        View details = activity.getSupportFragmentManager().getFragments().get(1).requireView();
        File file = new File(temp.getRoot(), "a.wav");
        // expected and ids are paired by index, so they must change together. The size text is the
        // length over 1024 with one decimal; for example, 2048 bytes gives 2.0KB. The bitrate text
        // is derived from the file length using integer arithmetic.
        String[] expected = {"Alpha", "Bob", "One", "0:00", "audio/x-wav", String.format("%.1fKB", file.length() / 1024.0),
                8 * file.length() * 10 / 1000 + "kb/s", "CD", file.getPath(), "Unknown"};
        int[] ids = {R.id.title_view, R.id.artist_view, R.id.album, R.id.duration_view, R.id.format_view, R.id.file_size_view,
                R.id.bitrate_view, R.id.sample_rate_view, R.id.media_file_path_view, R.id.comment_view};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) details.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void theSplashStaysUntilTheLibraryIsLoaded() throws Exception {
        bindService();
        // The activity is only created, not set up through resume, so the test can watch the
        // pre-draw check before loading finishes.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        ViewTreeObserver observer = activity.findViewById(android.R.id.content).getViewTreeObserver();
        // dispatchOnPreDraw returns true when a listener cancels the draw. The first check shows
        // drawing held back while the library loads; the last shows it allowed once fullyDrawn is
        // set.
        assertTrue(observer.dispatchOnPreDraw());
        for (int i = 0; i < 100 && !activity.fullyDrawn; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(observer.dispatchOnPreDraw());
    }

    @Test
    public void playerSheetShowsOnTheMainScreenAndPadsTheInsets() throws Exception {
        MainActivity activity = start();
        View sheet = activity.playerBottomSheet;
        // Showing another screen hides the player sheet, and back makes it visible again.
        activity.showFragment(new InsetsFragment(InsetsFragment.PATH_INSETS_LIST), null);
        assertEquals(View.GONE, sheet.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, sheet.getVisibility());

        // With a sheet height of 64 and a 30-pixel navigation bar, the listener reports a bottom
        // inset of 64 + 30 = 94. With the sheet hidden, only the 30 remains.
        activity.playerBottomSheet.sheetHeight = 64;
        WindowInsets nav = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 30)).build();
        PlayerInsetsListener listener = new PlayerInsetsListener(activity);
        assertEquals(94, listener.onApplyWindowInsets(sheet, new WindowInsetsCompat(nav)).mImpl.getInsets(2).bottom);
        activity.playerBottomSheet.setVisible(false);
        assertEquals(30, listener.onApplyWindowInsets(sheet, new WindowInsetsCompat(nav)).mImpl.getInsets(2).bottom);
    }
}
