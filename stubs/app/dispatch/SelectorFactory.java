// Stands in for media3's DefaultTrackSelector built from a context: its kind and context are held.
package app.dispatch;

import android.content.Context;

public final class SelectorFactory {
    public final int kind;
    public final Context context;

    public SelectorFactory(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }
}
