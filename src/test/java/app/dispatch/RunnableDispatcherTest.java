/*
 * A single Robolectric case drives RunnableDispatcher, whose kind picks what run() does with its
 * target. Each block builds a target by hand, sets the fields that kind reads, calls run() one or
 * more times and checks the fields it changed. Repeated runs check run-once and counting
 * behaviour. The blocks are independent, and the last one uses an unhandled kind to reach the
 * fallback branch.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.sidesheet.SideSheetBehavior;

import analytics.EventCollector;
import analytics.ReleaseEvent;
import codec.AsyncCallback;
import component.LoaderCallback;
import component.PendingRunner;
import drag.DragHelper;
import emoji.FontMetadataLoader;
import emojidata.GlyphRepo;
import fonts.FontInfo;
import fragment.ScreenFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import session.ControllerImpl;
import session.SessionServiceConnection;
import sidesheet.StateSettler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RunnableDispatcherTest {
    @Test
    public void kindsWakeFlushUnbindPauseStopRunSettleLoadRestoreAndRelease() throws Exception {
        // Kind 0 wakes the player only after five idle minutes, and restarts the count.
        PlayerImpl player = new PlayerBuilder(0).build();
        // 299999 ms is one short of the five-minute 300000 threshold, so this run must not wake
        // the player. The next run, at exactly 300000, does.
        player.idleTimeMs = 299999L;
        new RunnableDispatcher(0, player).run();
        player.idleTimeMs = 300000L;
        new RunnableDispatcher(0, player).run();
        assertEquals(1, player.internalPlayer.wakeUps);
        assertEquals(0, player.idleTimeMs);

        // Kind 1: the last pending flush completes; one run too many stores the error.
        AsyncCallback callback = new AsyncCallback();
        // With two flushes pending, the first run completes none and the second completes one. A
        // third run with nothing pending stores an exception in pendingException rather than
        // throwing out of run().
        callback.pendingFlushCount = 2;
        new RunnableDispatcher(1, callback).run();
        assertEquals(0, callback.flushesCompleted);
        new RunnableDispatcher(1, callback).run();
        assertEquals(1, callback.flushesCompleted);
        new RunnableDispatcher(1, callback).run();
        assertNotNull(callback.pendingException);

        // Kind 6 unbinds once and clears the command queue.
        ControllerImpl impl = new ControllerImpl(RuntimeEnvironment.getApplication(), null, null);
        impl.serviceConnection = new SessionServiceConnection();
        impl.commandQueue.entries.add("command");
        new RunnableDispatcher(6, impl).run();
        // The second run finds serviceConnection already null and must not fail; the queue stays
        // empty.
        new RunnableDispatcher(6, impl).run();
        assertNull(impl.serviceConnection);
        assertTrue(impl.commandQueue.entries.isEmpty());

        // Kind 9: pause when nothing is resumed, stop only when nothing is started either.
        ProcessLifecycleOwner process = new ProcessLifecycleOwner();
        // Both sent flags start false. From RESUMED with one started and none resumed, the first
        // run drops only to STARTED. Once startedCounter is 0, the second run drops to CREATED and
        // sends stop.
        process.pauseSent = false;
        process.stopSent = false;
        process.resumedCounter = 0;
        process.startedCounter = 1;
        process.registry.setCurrentState(Lifecycle.State.RESUMED);
        new RunnableDispatcher(9, process).run();
        assertEquals(Lifecycle.State.STARTED, process.registry.getCurrentState());
        assertFalse(process.stopSent);
        process.startedCounter = 0;
        new RunnableDispatcher(9, process).run();
        assertEquals(Lifecycle.State.CREATED, process.registry.getCurrentState());
        assertTrue(process.stopSent);

        // Kind 10 runs the pending runnable once; kind 17 runs a set cancel action only.
        PendingRunner runner = new PendingRunner();
        int[] runs = new int[1];
        runner.pending = () -> runs[0]++;
        new RunnableDispatcher(10, runner).run();
        new RunnableDispatcher(10, runner).run();
        Ref.ObjectRef cancel = new Ref.ObjectRef();
        // This first kind 17 run has no action set in the Ref and must do nothing.
        new RunnableDispatcher(17, cancel).run();
        cancel.element = (Function0) () -> runs[0] += 10;
        new RunnableDispatcher(17, cancel).run();
        // 11 comes from 1 for the single pending run, since the second kind 10 run adds nothing,
        // plus 10 for the one cancel action.
        assertEquals(11, runs[0]);

        // Kind 12 settles while the drag helper moves, then applies the state when settling.
        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.i = new DragHelper();
        // The first run reposts the settler (posted becomes true) and leaves h at 2. Only the
        // second run applies targetState 5 to h.
        behavior.i.settleSteps = 1;
        behavior.h = 2;
        StateSettler settler = new StateSettler(behavior, new View(RuntimeEnvironment.getApplication()));
        settler.targetState = 5;
        new RunnableDispatcher(12, settler).run();
        assertTrue(settler.posted);
        assertEquals(2, behavior.h);
        new RunnableDispatcher(12, settler).run();
        assertEquals(5, behavior.h);

        // Kind 13: a fetched font file is mapped into the repo handed to onLoaded; a fetch that is
        // not OK reaches onFailed; both clear the callback.
        java.io.File fontFile = java.io.File.createTempFile("font", ".ttf");
        java.nio.file.Files.write(fontFile.toPath(), new byte[] {1, 2, 3});
        GlyphRepo[] loaded = new GlyphRepo[1];
        FontMetadataLoader fontLoader = new FontMetadataLoader(RuntimeEnvironment.getApplication(), new FontInfo(Uri.fromFile(fontFile), 0));
        fontLoader.callback = new LoaderCallback() {
            public void onLoaded(GlyphRepo repo) { loaded[0] = repo; }
            public void onFailed(Throwable throwable) { throw new AssertionError(throwable); }
        };
        new RunnableDispatcher(13, fontLoader).run();
        assertEquals(3, ((java.nio.MappedByteBuffer) loaded[0].metadata).capacity());
        assertNull(fontLoader.callback);
        Throwable[] failure = new Throwable[1];
        // Uri.EMPTY makes the fetch fail, and the 1 given to FontInfo appears in the failure
        // message as "(1)".
        FontMetadataLoader loader = new FontMetadataLoader(RuntimeEnvironment.getApplication(), new FontInfo(Uri.EMPTY, 1));
        loader.callback = new LoaderCallback() {
            public void onLoaded(GlyphRepo repo) { }
            public void onFailed(Throwable throwable) { failure[0] = throwable; }
        };
        new RunnableDispatcher(13, loader).run();
        assertEquals("fetchFonts result is not OK. (1)", failure[0].getMessage());
        assertNull(loader.callback);

        // Kind 19 restores the child state once.
        ScreenFragment fragment = new ScreenFragment();
        Bundle saved = new Bundle();
        fragment.savedState = saved;
        new RunnableDispatcher(19, fragment).run();
        assertSame(saved, fragment.childManager.stateRestorer.restored);
        assertNull(fragment.savedState);

        // Any other kind sends the release event and then releases the listeners.
        EventCollector collector = new EventCollector();
        // Kind 99 has no branch of its own and takes the fallback. 1028 must be the first value
        // sent, before the ReleaseEvent.
        new RunnableDispatcher(99, collector).run();
        assertEquals(1028, collector.sent.get(0));
        assertTrue(collector.sent.get(1) instanceof ReleaseEvent);
        assertTrue(collector.listeners.released);
    }
}
