// Stands in for media3 session's SessionCommand: a custom command's action and extras.
package androidx.media3.session;

import android.os.Bundle;

public final class SessionCommand {
    public final String customAction;
    public final Bundle customExtras;

    public SessionCommand(String action, Bundle extras) {
        this.customAction = action;
        this.customExtras = extras;
    }
}
