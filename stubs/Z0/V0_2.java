// Stands in for media3 session's MediaSession: it holds the player, the connected controllers and
// its callback. Its binder, which its service hands out, gives controllers in this process the
// session itself. a sends a custom command to every controller; d() is the player.
package Z0;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import app.executor.v_2;
import q0.b0_2;

public class V0_2 implements l_2 {
    /** The session's callback; its resumption gives the items to play when play finds none. */
    public interface Callback {
        v_2<U0_2> onPlaybackResumption(V0_2 session);
    }

    public final b0_2 player;
    public final Callback callback;
    public final List<y_2> controllers = new ArrayList<>();
    private final Binder binder = new Binder();

    public V0_2(b0_2 player, Callback callback) {
        this.player = player;
        this.callback = callback;
        this.binder.attachInterface(this, u0_2.DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public b0_2 d() {
        return this.player;
    }

    public void a(X1_2 command, Bundle args) {
        for (y_2 controller : new ArrayList<>(this.controllers)) {
            if (controller.listener != null) {
                controller.listener.i(controller, command, args);
            }
        }
    }

    /**
     * Play; an empty player first asks the callback for the items to resume, and an ended one is
     * first sought to its default position.
     */
    public void onPlayRequested() {
        if (this.player.k1() > 0 || this.callback == null) {
            if (this.player.h() == 4) {
                this.player.seekToDefaultPosition();
            }
            this.player.play();
            return;
        }
        v_2<U0_2> resumption = this.callback.onPlaybackResumption(this);
        resumption.addListener(() -> {
            try {
                U0_2 items = resumption.get();
                this.player.m(items.a, items.b, items.c);
                this.player.j();
                this.player.play();
            } catch (Exception e) {
                android.util.Log.w("MediaSession", "playback resumption failed", e);
            }
        }, Runnable::run);
    }

    public void release() {
        for (y_2 controller : new ArrayList<>(this.controllers)) {
            controller.a();
        }
    }
}
