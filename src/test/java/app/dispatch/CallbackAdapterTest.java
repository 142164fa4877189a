/*
 * A single Robolectric case exercises CallbackAdapter's roles, each picked by the constructor's
 * kind and the type of its target. The roles are rank lookup, codec scoring, format filling, track
 * candidates, settings refresh, renderer results, session connection, position updates and
 * scroll-thumb touches. Each block builds its target by hand, fires one callback and asserts on
 * the target's fields. The blocks share no state except the ControllerImpl, which the position
 * checks reuse after it has connected.
 */
package app.dispatch;

import androidx.media3.common.MediaItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

import analytics.MetricsListener;
import codec.CodecInfo;
import emojidata.GlyphRepo;
import media.CommandSet;
import media.TrackFormat;
import media.TrackFormatBuilder;
import media.VideoDimensions;
import pair.FormatEntry;
import scroll.ThumbController;
import session.ConnectionState;
import session.ControllerImpl;
import session.ControllerRecord;
import session.PlayerInfo;
import session.PositionSnapshot;
import androidx.media3.session.IMediaSession;
import session.SessionCore;
import session.TokenData;
import source.LoadData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    /**
     * Builds a TrackFormat with only MIME type and height set. A height of -1 is what the kind 26
     * checks treat as unset.
     */
    private static TrackFormat format(String mime, int height) {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.sampleMimeType = mime;
        builder.height = height;
        return new TrackFormat(builder);
    }

    @Test
    public void rolesRankScoreFillResolveConnectAndDrag() {
        // Kind 19: the folder list's rank is the song's index; an unset list throws.
        kotlin.jvm.internal.Ref.ObjectRef songs = new kotlin.jvm.internal.Ref.ObjectRef();
        MediaItem a = new MediaItem("1", null), b = new MediaItem("2", null);
        songs.element = Arrays.asList(a, b);
        assertEquals(1, new CallbackAdapter(19, songs).getRank(b));
        // A MediaItem with a third id is not in the list and ranks -1.
        assertEquals(-1, new CallbackAdapter(19, songs).getRank(new MediaItem("3", null)));
        songs.element = null;
        try {
            new CallbackAdapter(19, songs).getRank(a);
            throw new AssertionError();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("itemList"));
        }

        // Codec score: 1 for the format's MIME type or its alternative, else 0.
        assertEquals(1, new CallbackAdapter(0, format("audio/eac3-joc", -1)).getScore(new CodecInfo("audio/eac3")));
        assertEquals(0, new CallbackAdapter(0, format("audio/flac", -1)).getScore(new CodecInfo("audio/eac3")));

        // Kind 26 fills the pending format only when its height is unset; kind 27 copies the data type.
        MetricsListener listener = new MetricsListener();
        listener.pendingVideoFormat = new FormatEntry(format("video/avc", -1), 1, "s");
        // The pending format's height is -1, so the 640 × 360 size is copied into it as width and
        // height.
        new CallbackAdapter(null, new VideoDimensions(640, 360)).dispatch(listener);
        TrackFormat filled = (TrackFormat) listener.pendingVideoFormat.value;
        assertEquals(640, filled.width);
        assertEquals(360, filled.height);
        listener.pendingVideoFormat = new FormatEntry(format("video/avc", 720), 1, "s");
        new CallbackAdapter(null, new VideoDimensions(640, 360)).dispatch(listener);
        // With height 720 already set the format is left alone, so its width stays -1.
        assertEquals(-1, ((TrackFormat) listener.pendingVideoFormat.value).width);
        new CallbackAdapter(null, null, new LoadData(2), null, false).dispatch(listener);
        assertEquals(2, listener.dataType);

        // One track candidate per track of the group, with that track's support; a true change
        // refreshes the settings screen.
        com.google.common.collect.ImmutableList<Object> candidates = new CallbackAdapter(0, null).getItem(2, new media.TrackGroupInfo(2), new int[] {4, 3});
        assertEquals(3, ((trackselection.TrackCandidate) candidates.get(1)).support);
        assertEquals(1, ((trackselection.TrackCandidate) candidates.get(1)).trackIndex);
        int[] refreshes = new int[1];
        // Only onBooleanChanged(true) refreshes, so the two calls leave the counter at 1.
        new CallbackAdapter(0, (settings.SettingsScreen) () -> refreshes[0]++).onBooleanChanged(false);
        new CallbackAdapter(0, (settings.SettingsScreen) () -> refreshes[0]++).onBooleanChanged(true);
        assertEquals(1, refreshes[0]);

        // Renderer resolver: a result is sent only while the session is not released.
        SessionCore core = new SessionCore();
        ControllerRecord record = new ControllerRecord();
        // The first resolve runs while core is live and adds one result. Once released is set, the
        // second adds none, hence a size of 1.
        new CallbackAdapter(0, (session.RendererCallback) (p, r) -> { }).resolveValue(core, record, 3);
        core.released = true;
        new CallbackAdapter(0, (session.RendererCallback) (p, r) -> { }).resolveValue(core, record, 4);
        assertEquals(1, record.results.size());

        // Kind 7 connects once (commands intersected, layout resolved, token made); a second result
        // releases the controller.
        boolean[] released = new boolean[1];
        session.Controller controller = new session.Controller() {
            public void release() { released[0] = true; }
            public void notifyAccepted() { }
        };
        ControllerImpl impl = new ControllerImpl(RuntimeEnvironment.getApplication(), controller, new TokenData(7, 0, 0, "pkg", null, null));
        ConnectionState state = new ConnectionState();
        Binder binder = new Binder();
        state.sessionBinder = new IMediaSession() { public IBinder asBinder() { return binder; } };
        // The session commands {1, 2, 3} and player commands {2, 3, 4} are expected to intersect
        // to {2, 3}, while availableCommands holds only 40.
        state.availableCommands = new CommandSet(Arrays.asList(40));
        state.sessionCommands = new CommandSet(Arrays.asList(1, 2, 3));
        state.playerCommands = new CommandSet(Arrays.asList(2, 3, 4));
        // Of these layout entries only 3, which is in both command sets, and 40, which is in
        // availableCommands, are expected to remain. Entry 1 is only a session command and 5 is in
        // no set.
        state.customLayout = Arrays.asList(1, 3, 40, 5);
        state.playerInfo = new PlayerInfo(new PositionSnapshot(100, 0, -1, -1));
        new CallbackAdapter(7, state).onConnected(impl);
        assertEquals(Arrays.asList(2, 3), List.copyOf(impl.intersectedCommands.codes));
        assertEquals(Arrays.asList(3, 40), impl.resolvedLayout);
        assertEquals(7, impl.connectedToken.getUid());
        assertFalse(released[0]);
        // The same state delivered a second time is the repeat result that must release the
        // controller.
        new CallbackAdapter(7, state).onConnected(impl);
        assertTrue(released[0]);

        // Position update: only a newer snapshot of the same item replaces it.
        PositionSnapshot newer = new PositionSnapshot(200, 0, -1, -1);
        // Starting from the connected snapshot (100, 0): 300 on item 1 is for another item and is
        // ignored. 200 on item 0 is newer and replaces it. 150 is older than 200 and is ignored,
        // so newer stays.
        new CallbackAdapter(8, new PositionSnapshot(300, 1, -1, -1)).onConnected(impl);
        new CallbackAdapter(8, newer).onConnected(impl);
        new CallbackAdapter(8, new PositionSnapshot(150, 0, -1, -1)).onConnected(impl);
        assertSame(newer, impl.playerInfo.position);

        // Thumb drag: a press on the track away from the thumb jumps it under the finger and
        // scrolls the content proportionally; up ends the drag.
        FrameLayout content = new FrameLayout(RuntimeEnvironment.getApplication());
        View inner = new View(RuntimeEnvironment.getApplication());
        content.addView(inner);
        ThumbController thumb = new ThumbController();
        thumb.thumbView = new View(RuntimeEnvironment.getApplication());
        // The thumb spans y 0 to 50, so the press at y 300 lands on the track away from the thumb.
        thumb.thumbView.layout(0, 0, 10, 50);
        thumb.trackView = thumb.container = content;
        content.layout(0, 0, 10, 1000);
        inner.layout(0, 0, 10, 5000);
        thumb.scrollView = new GlyphRepo(content);
        thumb.thumbHeight = 600;
        thumb.touchSlop = 8;
        CallbackAdapter touch = new CallbackAdapter(0, thumb);
        // MotionEvent actions 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP. The down is
        // not consumed, the 100-pixel move to y 400 is and scrolls the content to 1000, and the up
        // is not consumed.
        assertFalse(touch.onTouchEvent(MotionEvent.obtain(0, 0, 0, 5, 300, 0)));
        assertTrue(touch.onTouchEvent(MotionEvent.obtain(0, 0, 2, 5, 400, 0)));
        assertEquals(1000, content.getScrollY());
        assertFalse(touch.onTouchEvent(MotionEvent.obtain(0, 0, 1, 5, 400, 0)));
    }
}
