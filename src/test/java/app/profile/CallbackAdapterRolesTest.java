/*
 * Exercises CallbackAdapter in the roles its constructors select. It forwards children-changed as
 * a message to a Messenger and forwards insertions to a RecyclerView's adapter. It also holds a
 * progress config and loads cover art through the service. The test ends with the player bottom
 * sheet loading artwork from a file URI. Each asynchronous step is observed by idling the main
 * looper, with short sleeps in between while images load.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;

import org.jalvaro.player.logic.services.JalvaroPlaybackService;
import org.jalvaro.player.ui.components.PlayerBottomSheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import list.ItemAdapter;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterRolesTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void browserListProgressAndImageRoles() throws Exception {
        List<Message> sent = new ArrayList<>();
        // The handler copies each message because the looper recycles the original after dispatch;
        // the copy carries what 3 and the parent id under data_media_item_id.
        new CallbackAdapter(0, new Messenger(new Handler(Looper.getMainLooper(), m -> sent.add(Message.obtain(m))))).sendChildrenChanged("root", Arrays.asList(), new Bundle(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, sent.get(0).what);
        assertEquals("root", sent.get(0).getData().getString("data_media_item_id"));

        List<String> items = new ArrayList<>(Arrays.asList("a"));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // A minimal adapter whose count reads items, so adding b before the notification keeps the
        // count consistent with the insertion.
        list.setAdapter(new ItemAdapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return items.size();
            }
        });
        items.add("b");
        // Forwarding an insertion at position 1 makes the RecyclerView lay out a second child.
        new CallbackAdapter(0, list.getAdapter()).onItemRangeInserted(1, 1);
        assertEquals(2, list.getChildCount());
        assertNotNull(new CallbackAdapter(1).getProgressConfig());

        // The session's bitmap loader loads a cover through the image loader.
        File cover = temp.newFile("cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JalvaroPlaybackService service = Robolectric.buildService(JalvaroPlaybackService.class).create().get();
        Future future = new CallbackAdapter(0, service).loadCoverArt(Uri.fromFile(cover));
        // Decoding finishes off the test thread; polls up to 100 times at 10 ms, idling the looper
        // so callbacks posted back to it run.
        for (int i = 0; i < 100 && !future.isDone(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap bitmap = (Bitmap) future.get();
        assertEquals(8, bitmap.getWidth());

        PlayerBottomSheet sheet = new PlayerBottomSheet(RuntimeEnvironment.getApplication(), null);
        // A new item with a cover URI starts an asynchronous load into artworkView; the loop waits
        // for a drawable, whose height must be the file's 6.
        sheet.onMediaItemChanged(0, new app.media.TrackMetadata("t", null, null, Uri.fromFile(cover), new Bundle()));
        for (int i = 0; i < 100 && sheet.artworkView.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(6, ((BitmapDrawable) sheet.artworkView.getDrawable()).getBitmap().getHeight());
    }
}
