/*
 * Drives the delete action on the Songs list under Robolectric. Each test fills a media index with
 * two generated WAV files, binds the playback service in-process and starts the main activity.
 * With write permission, deleting removes the row at once. With permission denied, the delete
 * first goes through a confirmation request, and the activity result that follows finishes it. The
 * helper songs polls the shared song list until it reaches the expected size, so every check waits
 * for the reload the deletion triggers.
 */
package org.jalvaro.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.jalvaro.player.logic.services.JalvaroPlaybackService;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.player3.PlayerSettingsHolder;
import app.ui2.PlayerFragment;
import k2.LibraryLoaderTest;
import mediastore.MediaIndexProvider;
import androidx.media3.common.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class DeleteTrackTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private MediaIndexProvider provider;

    /**
     * Polls at most 100 times, each time sleeping 20 ms for background threads and advancing the
     * main looper by 20 ms, so about two seconds in all. After that it returns whatever list is
     * present, which may be null or the wrong size; the caller's assertion then fails.
     */
    private static List<MediaItem> songs(MainActivity activity, int count) throws Exception {
        PlayerSettingsHolder holder = (PlayerSettingsHolder) activity.settingsHolderLazy.getValue();
        for (int i = 0; i < 100 && (holder.songs.getValue() == null || holder.songs.getValue().size() != count); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return holder.songs.getValue();
    }

    /** The app without write permission on the media index. */
    public static class NoWriteActivity extends MainActivity {
        /**
         * Denying every URI permission check sends a delete down the path that starts an
         * IntentSender request for the user's approval, which is what the second test expects.
         */
        @Override
        public int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
            return PackageManager.PERMISSION_DENIED;
        }
    }

    /**
     * The order matters. The provider is registered and indexed before the activity is built, so
     * the first library load sees both songs. The service binder is registered before the activity
     * is built, so the activity's bind call reaches this in-process service.
     */
    private MainActivity start(Class<? extends MainActivity> activityClass) throws Exception {
        provider = Robolectric.setupContentProvider(MediaIndexProvider.class, "media");
        // File names run against title order (b.wav is Beta, a.wav is Alpha), so a list that shows
        // Alpha first is not in file-name order.
        LibraryLoaderTest.wav(new File(temp.getRoot(), "b.wav"), 16, 100, "Beta", "Ann", "One");
        LibraryLoaderTest.wav(new File(temp.getRoot(), "a.wav"), 16, 100, "Alpha", "Bob", "One");
        provider.index(temp.getRoot());
        JalvaroPlaybackService service = Robolectric.buildService(JalvaroPlaybackService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), JalvaroPlaybackService.class), service.onBind(null));
        MainActivity activity = Robolectric.buildActivity(activityClass).setup().get();
        assertEquals(2, songs(activity, 2).size());
        return activity;
    }

    /**
     * Reaches the Songs page as the first child fragment of the first top-level fragment and
     * long-clicks the given row to open its action popup. It then calls the popup's listener
     * directly with the Delete item, as choosing it would.
     */
    private static void longClick(MainActivity activity, int row) {
        PlayerFragment page = (PlayerFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        ((ViewGroup) page.recyclerView.getChildAt(row)).performLongClick();
        PopupMenu actions = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(actions).getOnMenuItemClickListener().onMenuItemClick(actions.getMenu().findItem(R.id.delete));
    }

    @Test
    public void longClickDeletesTheSongFromTheIndexAndTheLists() throws Exception {
        MainActivity activity = start(MainActivity.class);
        longClick(activity, 0);
        List<MediaItem> left = songs(activity, 1);
        assertEquals(1, left.size());
        // Row 0 held Alpha, so Beta is the one left.
        assertEquals("Beta", left.get(0).metadata.title);
        // A song whose id is not a media index id can't be deleted.
        activity.deleteSong(new MediaItem("x", Uri.EMPTY, null));
        assertEquals(activity.getString(R.string.delete_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWritePermissionTheUserConfirmsFirst() throws Exception {
        MainActivity activity = start(NoWriteActivity.class);
        longClick(activity, 0);
        // Only the confirmation request has been made at this point; nothing is deleted yet, so
        // both songs remain.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(2, songs(activity, 2).size());
        // The system deletes the row once the user agrees; then the result comes back.
        provider.delete(MediaStore.Audio.Media.getContentUri("external"), "title = 'Alpha'", null);
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertEquals(1, songs(activity, 1).size());
        // Handling the result clears the pending action.
        assertNull(activity.pendingDeleteAction);
        // The same result delivered again has no pending action to run, so it only shows the
        // no-pending-action toast.
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.no_pending_action), ShadowToast.getTextOfLatestToast());
    }
}
