/*
 * A song without metadata or extras ranks 0, the same as one with no Track key; the long value is
 * narrowed to int.
 */
package app.media;

import android.os.Bundle;

import app.ui2.SortKeyProvider;
import androidx.media3.common.MediaItem;

/**
 * Kind 9 ranks an album's songs by their track number (0 when it has none).
 */
public final class MediaActions implements SortKeyProvider {
    public final int kind;

    public MediaActions(int kind) {
        this.kind = kind;
    }

    @Override
    public int getRank(Object obj) {
        MediaItem song = (MediaItem) obj;
        Bundle extras = song.metadata != null ? song.metadata.extras : null;
        return extras != null ? (int) extras.getLong("Track") : 0;
    }
}
