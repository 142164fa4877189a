package app.player;

import android.content.Context;
import android.widget.Toast;

import actions.NoOpAction;
import core.LoadResult;

import kotlin.jvm.functions.Function0;

public final class LastPlayedProvider implements Function0<Object> {
    public final int mode;
    public final Context context;

    public LastPlayedProvider(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    // Mode 0 opens the preferences; any other mode shows a toast and returns an empty result.
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 is Context.MODE_PRIVATE.
                return this.context.getSharedPreferences("LastPlayedManager", 0);
            default:
                Context context = this.context;
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, context.getString(2131820617), 1).show();
                return new LoadResult(null, new NoOpAction(3));
        }
    }
}
