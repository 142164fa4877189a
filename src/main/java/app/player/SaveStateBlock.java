/*
 * Runs as a Kotlin suspend block that never suspends: create copies the captured queue, modes,
 * manager, shuffle state and source into a new block bound to a continuation, and invokeSuspend
 * writes them into the manager's preferences in one pass. The queue's items become a nested JSON
 * array in queue order, so the saved index points into that same order. Speed and pitch are read
 * from the MediaSource at write time, not captured as flags.
 */
package app.player;

import android.content.SharedPreferences;

import app.media.LastPlayedManager;
import app.playback.MediaSource;
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;

import androidx.media3.common.MediaItem;

/**
 * Writes what LastPlayedManager.saveLastPlayed gathered into its preferences, all in one commit:
 * "items" a JSON array of [media id, uri] pairs, "index" and "position" where playback stood,
 * "repeat_mode", "shuffle", "ended", "speed" and "pitch", and "shuffle_persist" the shuffle state
 * as ShuffleOrderState.toString() gives it (removed when there is none). LastPlayedSaver reads it.
 */
public final class SaveStateBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaItemsWithStartPosition queue;
    public final int repeatMode;
    public final boolean shuffle;
    public final boolean ended;
    public final LastPlayedManager manager;
    public final ShuffleOrderState shuffleState;
    public final MediaSource source;

    public SaveStateBlock(MediaItemsWithStartPosition queue, int repeatMode, boolean shuffle, boolean ended, LastPlayedManager manager,
            ShuffleOrderState shuffleState, MediaSource source, Continuation continuation) {
        super(2, continuation);
        this.queue = queue;
        this.repeatMode = repeatMode;
        this.shuffle = shuffle;
        this.ended = ended;
        this.manager = manager;
        this.shuffleState = shuffleState;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh block for the given continuation and runs its body at once; the
        // body has no suspension point, so it completes before invoke returns Unit.
        SaveStateBlock block = (SaveStateBlock) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every captured field is passed through unchanged, so the copy writes exactly what the
        // original would.
        return new SaveStateBlock(this.queue, this.repeatMode, this.shuffle, this.ended, this.manager,
                this.shuffleState, this.source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before any preference is touched.
        ResultKt.throwOnFailure(obj);
        JSONArray items = new JSONArray();
        for (Object entry : this.queue.mediaItems) {
            MediaItem item = (MediaItem) entry;
            // Each item becomes a two-element array of media id and uri text; an item without a
            // uri passes null for the second slot.
            items.put(new JSONArray().put(item.mediaId).put(item.uri == null ? null : item.uri.toString()));
        }
        SharedPreferences.Editor editor = this.manager.getPreferences().edit();
        editor.putString("items", items.toString());
        // Index and position come from the queue's start point, e.g. startIndex 1 and
        // startPositionMs 30000 mean the second item, 30 seconds in.
        editor.putInt("index", this.queue.startIndex);
        editor.putLong("position", this.queue.startPositionMs);
        editor.putInt("repeat_mode", this.repeatMode);
        editor.putBoolean("shuffle", this.shuffle);
        editor.putBoolean("ended", this.ended);
        editor.putFloat("speed", this.source.speed);
        editor.putFloat("pitch", this.source.pitch);
        editor.putString("shuffle_persist", this.shuffleState == null ? null : this.shuffleState.toString());
        // commit applies all the edits above as one batch and returns only after they are written,
        // on the calling thread.
        editor.commit();
        return Unit.INSTANCE;
    }
}
