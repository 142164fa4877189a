// Stands in for media3 session's SessionCommand: a custom command's action and extras.
package Z0;

import android.os.Bundle;

public final class X1_2 {
    public final String customAction;
    public final Bundle customExtras;

    public X1_2(String action, Bundle extras) {
        this.customAction = action;
        this.customExtras = extras;
    }
}
