/*
 * Exercises LastPlayedManager in four roles, each picked by the constructor used: a codec factory,
 * a saved-state registry tied to a lifecycle, a receiver for the noisy-audio broadcast, and a
 * callback for a notification bitmap load. Robolectric provides the application, the main looper,
 * broadcasts and the captured log. The tests drive each role through its public calls and fields.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.CodecAdapter;
import app.notification.NotificationBuilder;
import app.session.BitmapTarget;
import app.session.ExecutorHolder;
import app.state.StateValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LastPlayedManagerRolesTest {
    @Test
    public void codecFactoryQueuesVideoOnTheCodecAndOtherMediaOnItsOwnThread() throws Exception {
        // The number passed in becomes the suffix of the worker thread names checked below.
        LastPlayedManager factory = new LastPlayedManager(3);
        AsyncCodec audio = factory.createCodec(new CodecInfo(new CodecInfo.Descriptor("c2.audio"), new CodecInfo.Format("audio/flac"), null, null));
        assertEquals("ExoPlayer:MediaCodecAsyncAdapter:3", audio.thread.getName());
        // Audio buffers go through a separate queueing thread whose name carries the same suffix.
        assertEquals("ExoPlayer:MediaCodecQueueingThread:3", ((SyncBufferAdapter) audio.buffers).thread.getName());
        assertEquals(0, audio.configureFlags);
        AsyncCodec video = factory.createCodec(new CodecInfo(new CodecInfo.Descriptor("c2.video"), new CodecInfo.Format("video/avc"), null, null));
        // Video buffers are handed straight to a CodecAdapter, and the codec is configured with
        // flag 4 instead of 0.
        assertTrue(video.buffers instanceof CodecAdapter);
        assertEquals(4, video.configureFlags);
        // Releasing both codecs lets their worker threads end.
        audio.release();
        video.release();
    }

    @Test
    public void savedStateRestoresOnceBeforeStartAndSavesProvidersOverRestoredState() {
        // The state sits in an array so the lifecycle's getter sees later changes made by the
        // test.
        Lifecycle.State[] state = {Lifecycle.State.INITIALIZED};
        List<LifecycleObserver> observers = new ArrayList<>();
        Lifecycle lifecycle = new Lifecycle() {
            public void addObserver(LifecycleObserver observer) { observers.add(observer); }
            public void removeObserver(LifecycleObserver observer) { observers.remove(observer); }
            public State getCurrentState() { return state[0]; }
        };
        LastPlayedManager registry = new LastPlayedManager(() -> lifecycle);
        Bundle restored = new Bundle();
        restored.putBundle("a", new Bundle());
        restored.putBundle("b", new Bundle());
        Bundle in = new Bundle();
        in.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", restored);
        // Restoring reads the nested bundle under the registry key and adds two observers to the
        // lifecycle.
        registry.performRestore2(in);
        assertEquals(2, observers.size());
        assertThrows(IllegalStateException.class, () -> registry.performRestore2(in));
        // Restore is allowed only once; after it, both a second restore and initRestarter fail.
        assertThrows(IllegalStateException.class, registry::initRestarter);

        // This bundle is served by a provider registered for "b" in the registry's source map, so
        // on save it should replace the restored "b".
        Bundle saved = new Bundle();
        saved.putString("v", "new");
        ((app.state.StateRegistry) registry.source).map.entries.put("b", (StateValue) () -> saved);
        Bundle out = new Bundle();
        registry.saveState(out);
        Bundle all = out.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        assertEquals(2, all.size());
        // Both restored keys are written back, and for "b" the provider's bundle wins over the
        // restored one.
        assertEquals("new", all.getBundle("b").getString("v"));

        LastPlayedManager started = new LastPlayedManager(() -> lifecycle);
        state[0] = Lifecycle.State.STARTED;
        // Once the lifecycle is STARTED, restoring fails even with a null bundle; the state is
        // checked at restore time, not at construction.
        assertThrows(IllegalStateException.class, () -> started.performRestore2(null));
        Bundle empty = new Bundle();
        new LastPlayedManager(() -> lifecycle).saveState(empty);
        // With nothing restored and no providers, saving writes nothing.
        assertTrue(empty.isEmpty());
    }

    @Test
    public void receiverReportsNoisyAudioOnlyWhileRegistered() {
        int[] noisy = new int[1];
        LastPlayedManager manager = new LastPlayedManager(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()), () -> noisy[0]++);
        RuntimeEnvironment.getApplication().registerReceiver((android.content.BroadcastReceiver) manager.source,
                new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        manager.active = true;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // The broadcast reaches the callback only after the main looper runs the posted work.
        ShadowLooper.idleMainLooper();
        manager.unregisterReceiver2();
        // A second unregister call must not throw.
        manager.unregisterReceiver2();
        ((android.content.BroadcastReceiver) manager.source).onReceive(RuntimeEnvironment.getApplication(), new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        ShadowLooper.idleMainLooper();
        // Unregistering clears active, so the direct onReceive call does not reach the callback
        // and the count stays at 1.
        assertEquals(1, noisy[0]);
        assertFalse(manager.active);
    }

    @Test
    public void notificationBitmapIsDeliveredUntilEnabledAndFailuresLoggedUntilThen() {
        NotificationBuilder builder = new NotificationBuilder(RuntimeEnvironment.getApplication(), "c");
        List<Object> delivered = new ArrayList<>();
        LastPlayedManager loader = new LastPlayedManager(builder,
                new BitmapTarget(new ExecutorHolder(Runnable::run), 5, (app.session.BitmapEntry) (id, notification) -> delivered.add(id)));
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        loader.onSuccess(bitmap);
        assertEquals(2, builder.build().getLargeIcon().getBitmap().getWidth());
        // A loaded bitmap becomes the notification's large icon, and its id, 5, is delivered once.
        assertEquals(List.of(5), delivered);
        loader.onFailure(new RuntimeException("gone"));
        // A failure is logged with its message under the NotificationProvider tag.
        assertEquals("Failed to load bitmap: gone", ShadowLog.getLogsForTag("NotificationProvider").get(0).msg);
        loader.enable();
        loader.onSuccess(bitmap);
        loader.onFailure(new RuntimeException("later"));
        assertEquals(1, delivered.size());
        // After enable(), later successes and failures are ignored: nothing more is delivered or
        // logged.
        assertEquals(1, ShadowLog.getLogsForTag("NotificationProvider").size());
    }
}
