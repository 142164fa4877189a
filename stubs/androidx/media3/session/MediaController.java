// Stands in for media3 session's MediaController: it binds to the session service its token names,
// connects to that service's session (in this process) and then forwards player calls to the
// session's player; play goes through the session, which resumes the last items when it has none.
// listener gets the session's custom commands. It is session.Controller (accepted needs nothing
// more here).
package androidx.media3.session;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.media3.common.Player;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class MediaController implements Player, session.Controller {
    /**
     * media3's MediaController.Listener; a controller that gets a custom command from its session
     * hands it here. By default it is not supported.
     */
    public interface Listener {
        default ListenableFuture<SessionResult> onCustomCommand(MediaController controller, SessionCommand command, Bundle args) {
            return Futures.immediateFuture(new SessionResult(-6));
        }
    }

    public final Context context;
    public final Listener listener;
    public MediaSession session;
    public boolean released;
    private final MediaControllerHolder holder;
    private final ServiceConnection connection;

    /**
     * connectionHints and looper are ignored; media3 sends the hints with its connection request
     * and runs the controller on that looper's thread.
     */
    public MediaController(Context context, SessionToken token, Bundle connectionHints, Listener listener, Looper looper, MediaControllerHolder holder, Object bitmapLoader) {
        this.context = context;
        this.listener = listener;
        this.holder = holder;
        this.connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                IMediaSession remote = IMediaSession.Stub.asInterface(binder);
                // Only a session in this process is accepted and any other binder is rejected,
                // whereas media3 connects over the binder and lets the session's callback accept
                // or refuse.
                if (remote instanceof MediaSession && !released) {
                    connect((MediaSession) remote);
                    holder.onAccepted();
                } else {
                    holder.onRejected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only forgets the session: the controller is neither released nor removed from
                // the session's list, whereas media3 releases a controller whose service
                // disconnects.
                session = null;
            }
        };
        Intent intent = new Intent().setComponent(token.impl.componentName);
        if (!context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
            holder.onRejected();
        }
    }

    /** A controller of a session in the same process, connected at once. */
    public MediaController(MediaSession session, Listener listener) {
        this.context = null;
        this.listener = listener;
        this.holder = null;
        this.connection = null;
        connect(session);
    }

    private void connect(MediaSession session) {
        this.session = session;
        session.controllers.add(this);
    }

    @Override
    public void release() {
        this.released = true;
        if (this.session != null) {
            this.session.controllers.remove(this);
            this.session = null;
        }
        if (this.connection != null) {
            this.context.unbindService(this.connection);
        }
    }

    @Override
    public void notifyAccepted() {
    }

    private Player player() {
        // Throws NullPointerException while no session is connected, where media3's controller
        // ignores commands and gives default values.
        return this.session.getPlayer();
    }

    public void moveMediaItem(int currentIndex, int newIndex) {
        player().moveMediaItem(currentIndex, newIndex);
    }

    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
        player().moveMediaItems(fromIndex, toIndex, newIndex);
    }

    public int getPlaybackState() {
        return player().getPlaybackState();
    }

    public void removeListener(Player.Listener listener) {
        player().removeListener(listener);
    }

    public void addListener(Player.Listener listener) {
        player().addListener(listener);
    }

    public void pause() {
        player().pause();
    }

    public void prepare() {
        player().prepare();
    }

    public void play() {
        this.session.onPlayRequested();
    }

    public int getMediaItemCount() {
        return player().getMediaItemCount();
    }

    public void setMediaItems(List items, int startIndex, long startPositionMs) {
        player().setMediaItems(items, startIndex, startPositionMs);
    }

    public void seekToDefaultPosition() {
        player().seekToDefaultPosition();
    }

    public void seekToDefaultPosition(int index) {
        player().seekToDefaultPosition(index);
    }

    public void seekToNextMediaItem() {
        player().seekToNextMediaItem();
    }

    public void seekToPreviousMediaItem() {
        player().seekToPreviousMediaItem();
    }

    // Under the names the lists call them: setShuffleEnabled is setShuffleModeEnabled, setQueue sets
    // the items from the first one's start, seekToItem seeks to the start of the item at index.
    public void setShuffleEnabled(boolean enabled) {
        ((engine.PlayerControl) player()).setShuffleModeEnabled(enabled);
    }

    public void setRepeatMode(int repeatMode) {
        ((engine.PlayerControl) player()).setRepeatMode(repeatMode);
    }

    public void setQueue(List<Object> items) {
        setMediaItems(items, 0, -9223372036854775807L);
    }

    public void seekToItem(int index) {
        seekToDefaultPosition(index);
    }

    public Object getMediaItemAt(int index) {
        return player().getMediaItemAt(index);
    }

    public int getCurrentMediaItemIndex() {
        return player().getCurrentMediaItemIndex();
    }

    public long getCurrentPosition() {
        return player().getCurrentPosition();
    }

    public int getRepeatMode() {
        return player().getRepeatMode();
    }

    public boolean getShuffleModeEnabled() {
        return player().getShuffleModeEnabled();
    }

    public app.playback.MediaSource getMediaSource() {
        return player().getMediaSource();
    }

    public boolean getPlayWhenReady() {
        return player().getPlayWhenReady();
    }
}
