/*
 * Works in two stages: invoke only wraps the deletion as a deferred step, and nothing touches the
 * media index until that step runs. The step reports failure through the pair rather than by
 * throwing.
 */
package app.player;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;

import kotlin.jvm.functions.Function0;

/**
 * Deletes a track's row from the device's media index. invoke() gives the deletion as a step;
 * running that step deletes the row at uri and gives a pair: the error it threw (null when none)
 * and an action answering whether a row was deleted.
 */
public final class AudioFileTask implements Function0<Object> {
    public final Context context;
    public final Uri uri;
    public final String[] ids;
    public final MediaItem item;
    public final int kind;

    public AudioFileTask(Context context, Uri uri, String[] ids, MediaItem item, int kind) {
        this.context = context;
        this.uri = uri;
        this.ids = ids;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return (Function0) this::delete;
    }

    private kotlin.Pair delete() {
        int deleted;
        try {
            deleted = context.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            // Any exception from the resolver comes back as the pair's first value, with a null
            // action.
            return new kotlin.Pair(e, null);
        }
        // delete returns the count of deleted rows: 1 gives an action answering true, and 0 gives
        // one answering false.
        boolean rowDeleted = deleted > 0;
        return new kotlin.Pair(null, (Function0) () -> rowDeleted);
    }
}
