// Stands in for media3 session's MediaController: it binds to the session service its token names,
// connects to that service's session (in this process) and then forwards player calls to the
// session's player; play goes through the session, which resumes the last items when it has none. a() releases it. listener gets the session's
// custom commands. It is session.Controller (release is a(); accepted needs nothing more here).
package Z0;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import java.util.List;

import androidx.media3.common.Player;

import playback.PlayerController;

public class y_2 implements Player, PlayerController, session.Controller {
    public final Context context;
    public final w_2 listener;
    public V0_2 session;
    public boolean released;
    private final z_2 holder;
    private final ServiceConnection connection;

    public y_2(Context context, c2_2 token, Bundle connectionHints, w_2 listener, Looper looper, z_2 holder, Object bitmapLoader) {
        this.context = context;
        this.listener = listener;
        this.holder = holder;
        this.connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                l_2 remote = u0_2.r1(binder);
                if (remote instanceof V0_2 && !released) {
                    connect((V0_2) remote);
                    holder.onAccepted();
                } else {
                    holder.onRejected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                session = null;
            }
        };
        Intent intent = new Intent().setComponent(token.g.componentName);
        if (!context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
            holder.onRejected();
        }
    }

    /** A controller of a session in the same process, connected at once. */
    public y_2(V0_2 session, w_2 listener) {
        this.context = null;
        this.listener = listener;
        this.holder = null;
        this.connection = null;
        connect(session);
    }

    private void connect(V0_2 session) {
        this.session = session;
        session.controllers.add(this);
    }

    public void a() {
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
    public void release() {
        a();
    }

    @Override
    public void notifyAccepted() {
    }

    private Player player() {
        return this.session.d();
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

    public Object getItemAt(int index) {
        return player().getItemAt(index);
    }

    public int getPosition() {
        return player().getPosition();
    }

    public long getDuration() {
        return player().getDuration();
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

    @Override
    public int getItemCount() {
        return getMediaItemCount();
    }
}
