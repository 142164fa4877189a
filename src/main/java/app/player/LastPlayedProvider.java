/*
 * Serves as one of two lazy callbacks over a Context, picked by a mode fixed at construction.
 */
package app.player;

import android.content.Context;
import android.widget.Toast;

import actions.NoOpAction;
import core.LoadResult;

import kotlin.jvm.functions.Function0;

import org.jalvaro.player.R;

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
                // Private mode keeps the file to this app, and the same name yields the same
                // preferences on each call.
                return this.context.getSharedPreferences("LastPlayedManager", Context.MODE_PRIVATE);
            default:
                Context context = this.context;
                Toast.makeText(context, context.getString(R.string.delete_failed), Toast.LENGTH_LONG).show();
                // The result carries no value, only a NoOpAction.
                return new LoadResult(null, new NoOpAction(3));
        }
    }
}
