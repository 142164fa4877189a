/*
 * Reading and parsing happen on the coroutine's thread; only updater.invoke and the callback are
 * posted to the main looper. invokeSuspend never suspends, so invoke finishes it synchronously,
 * and the posted work may run after invoke returns.
 */
package app.player;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.media.LastPlayedManager;

import engine.MediaSource;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;

import androidx.media3.session.MediaSession.MediaItemsWithStartPosition;

import androidx.media3.common.MediaItem;

/**
 * Reads back what SaveStateBlock wrote: the queue as items with a start position (null when none
 * was saved or it can't be read) and the shuffle state (its order null when none was saved, then
 * with a fresh seed). On the main thread, where the player lives, PlayerStateUpdater sets the saved
 * modes back on the manager's player, then callback gets both.
 */
public final class LastPlayedSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LastPlayedManager manager;
    public final Function2 callback;

    public LastPlayedSaver(LastPlayedManager manager, Function2 callback, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj, the receiver, is passed to create, which keeps only the continuation.
        LastPlayedSaver saver = (LastPlayedSaver) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LastPlayedSaver(this.manager, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value resumed with is a failure.
        ResultKt.throwOnFailure(obj);
        SharedPreferences prefs = this.manager.getPreferences();
        MediaItemsWithStartPosition items = null;
        String saved = prefs.getString("items", null);
        if (saved != null) {
            try {
                JSONArray array = new JSONArray(saved);
                ArrayList list = new ArrayList();
                for (int i = 0; i < array.length(); i++) {
                    JSONArray item = array.getJSONArray(i);
                    list.add(new MediaItem(item.getString(0), item.isNull(1) ? null : Uri.parse(item.getString(1))));
                }
                // Built only after every entry has parsed, so one bad entry leaves the whole queue
                // null; index and position default to 0.
                items = new MediaItemsWithStartPosition(list, prefs.getInt("index", 0), prefs.getLong("position", 0));
            } catch (JSONException e) {
                // The error is logged and otherwise ignored, and the shuffle state is still read.
                Log.e("LastPlayedSaver", Log.getStackTraceString(e));
            }
        }
        String shuffle = prefs.getString("shuffle_persist", null);
        ShuffleOrderState state;
        if (shuffle == null) {
            state = new ShuffleOrderState(kotlin.random.Random.Default.nextLong(), null);
        } else {
            // "seed;order", the order comma-separated, or "seed" alone.
            String[] parts = shuffle.split(";");
            int[] indices = null;
            // split drops trailing empty strings, so "42;" reads as "42" and gives seed 42 with a
            // null order, while "42;2,0,1" gives the order [2, 0, 1].
            if (parts.length > 1) {
                String[] order = parts[1].split(",");
                indices = new int[order.length];
                for (int i = 0; i < order.length; i++) {
                    indices[i] = Integer.parseInt(order[i]);
                }
            }
            // A non-numeric seed or index throws NumberFormatException out of invokeSuspend; only
            // JSON errors are caught above.
            state = new ShuffleOrderState(Long.parseLong(parts[0]), indices);
        }
        // The saved ended state goes in as PlayerStateUpdater's playWhenReady, which it sets as
        // the player's isEnded.
        PlayerStateUpdater updater = new PlayerStateUpdater(items, prefs.getInt("repeat_mode", 0),
                prefs.getBoolean("shuffle", false), prefs.getBoolean("ended", false), this.manager,
                new MediaSource(prefs.getFloat("speed", 1f), prefs.getFloat("pitch", 1f)));
        // The updater was built with these defaults for missing keys: repeat mode 0, shuffle off,
        // not ended, speed and pitch 1. Here it runs on the main thread, and its result goes to
        // callback together with the shuffle state.
        new Handler(Looper.getMainLooper()).post(() -> this.callback.invoke(updater.invoke(), state));
        return Unit.INSTANCE;
    }
}
