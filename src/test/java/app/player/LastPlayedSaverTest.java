/*
 * Checks that a queue saved by one LastPlayedManager comes back through LastPlayedSaver: its
 * items, start index, position, repeat and shuffle modes, shuffle seed and order, speed and pitch.
 * playing builds a second manager over its own player, so saving and restoring use separate
 * players. The restore then reads what that other manager wrote through the same context's
 * preferences. Saving runs off the test thread, so every check polls with await, which also drains
 * the main looper between polls.
 */
package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import androidx.media3.exoplayer.ExoPlayerImpl;
import app.media.LastPlayedManager;
import app.player2.EndedWorkaroundPlayer;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition;

@RunWith(RobolectricTestRunner.class)
public class LastPlayedSaverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ExoPlayerImpl engine = new ExoPlayerImpl();
    private final EndedWorkaroundPlayer target = new EndedWorkaroundPlayer(engine);
    private final LastPlayedManager restorer = new LastPlayedManager(context, target);

    /**
     * Polls up to 500 times at 10 ms, about 5 s in all, idling the main looper after each sleep so
     * posted work can run; fails if the condition still does not hold at the end.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // Runs the saver as PlaybackRunnable 1 launches it; gives what its callback got.
    private Object[] restore() throws InterruptedException {
        // Slot 0 gets the MediaItemsWithStartPosition and slot 1 the ShuffleOrderState; the wait
        // is on slot 1 because slot 0 can legitimately stay null when nothing was saved.
        Object[] got = new Object[2];
        LastPlayedSaver saver = new LastPlayedSaver(restorer, (items, state) -> {
            got[0] = items;
            got[1] = state;
            return Unit.INSTANCE;
        }, null);
        // The saver is the coroutine body itself, launched on the default dispatcher, so its
        // callback runs on a worker thread and is only seen here through polling.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, saver);
        await(() -> got[1] != null);
        return got;
    }

    private LastPlayedManager playing(String... ids) {
        ExoPlayerImpl exo = new ExoPlayerImpl();
        for (String id : ids) {
            exo.items.add(new MediaItem(id, Uri.parse("file:///music/" + id + ".mp3")));
        }
        EndedWorkaroundPlayer player = new EndedWorkaroundPlayer(exo);
        // The order is built with seed 42 for the item count, so the restored seed and indices can
        // be compared against it after the round trip.
        player.setCallback(new CircularShuffleOrder(o -> null, 1, ids.length, 42L));
        // Index 2 and 61 000 ms must come back as the start index and position; repeat mode 2,
        // shuffle on and state 4 must reappear on engine.
        exo.currentIndex = 2;
        exo.positionMs = 61_000;
        exo.repeatMode = 2;
        exo.shuffleModeEnabled = true;
        exo.playbackState = 4;
        // Speed 1.5 and pitch 0.8 travel with the saved state and are checked on the restoring
        // engine.
        exo.mediaSource = new engine.MediaSource(1.5f, 0.8f);
        return new LastPlayedManager(context, player);
    }

    @Test
    public void savedQueueComesBackWithItsPositionModesAndShuffleOrder() throws Exception {
        LastPlayedManager saving = playing("a", "b", "c");
        // Captured before saving so the restored order can be compared element by element.
        int[] order = ((EndedWorkaroundPlayer) saving.target).getCallback().indices;
        saving.saveLastPlayed();
        // The items key appearing is the only sign that the asynchronous write has landed.
        await(() -> restorer.getPreferences().contains("items"));

        Object[] got = restore();
        MediaItemsWithStartPosition items = (MediaItemsWithStartPosition) got[0];
        assertEquals(3, items.mediaItems.size());
        MediaItem last = (MediaItem) items.mediaItems.get(2);
        assertEquals("c", last.mediaId);
        assertEquals(Uri.parse("file:///music/c.mp3"), last.uri);
        assertEquals(2, items.startIndex);
        assertEquals(61_000, items.startPositionMs);
        ShuffleOrderState state = (ShuffleOrderState) got[1];
        assertEquals(42L, state.seed);
        assertArrayEquals(order, state.indices);
        // PlayerStateUpdater set the modes back on the restoring player and kept it ended until a seek.
        assertEquals(2, engine.repeatMode);
        assertTrue(engine.shuffleModeEnabled);
        assertEquals(1.5f, engine.mediaSource.speed, 0f);
        assertEquals(0.8f, engine.mediaSource.pitch, 0f);
        // target reports 4 and stays a listener on engine, which is how it later notices the seek
        // that clears the forced state.
        assertEquals(4, target.getPlaybackState());
        assertTrue(engine.listeners.contains(target));

        // Without a saved order the queue still comes back; the seed is then a fresh one.
        restorer.clearShufflePersist();
        // The items key is still stored and only the order was dropped, so the state arrives with
        // null indices.
        got = restore();
        assertEquals(3, ((MediaItemsWithStartPosition) got[0]).mediaItems.size());
        assertNull(((ShuffleOrderState) got[1]).indices);

        // Shuffle off: no order is saved.
        ((ExoPlayerImpl) ((EndedWorkaroundPlayer) saving.target).player).shuffleModeEnabled = false;
        saving.saveLastPlayed();
        // The flag defaults to true when read, so a missing key cannot pass the wait early; it
        // turns false only once the second save has written.
        await(() -> !restorer.getPreferences().getBoolean("shuffle", true));
        assertFalse(restorer.getPreferences().contains("shuffle_persist"));
    }

    @Test
    public void nothingSavedOrUnreadableGivesNoItems() throws Exception {
        // Registering target first lets the test show that a restore with nothing saved
        // unregisters it and leaves it not ended.
        engine.listeners.add(target);
        Object[] got = restore();
        assertNull(got[0]);
        assertNull(((ShuffleOrderState) got[1]).indices);
        assertFalse(target.isEnded());
        assertFalse(engine.listeners.contains(target));

        // Malformed JSON under items is treated like no save: the callback still runs, with null
        // items.
        restorer.getPreferences().edit().putString("items", "[not json").commit();
        assertNull(restore()[0]);
    }

    @Test
    public void saveIsSkippedWhileNotActive() throws Exception {
        LastPlayedManager saving = playing("a", "b", "c");
        saving.active = false;
        saving.saveLastPlayed();
        // A skipped save gives no completion signal, so the test waits a fixed 300 ms before
        // checking that no items key appeared.
        Thread.sleep(300);
        assertFalse(restorer.getPreferences().contains("items"));
    }
}
