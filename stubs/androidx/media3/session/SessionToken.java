// Stands in for media3 session's SessionToken for a session service of this app, given by its
// component; impl holds the token's details.
package androidx.media3.session;

import android.content.ComponentName;
import android.content.Context;

public final class SessionToken {
    public final Details impl;

    /**
     * Ignores context; media3 looks the service up and throws if undeclared.
     */
    public SessionToken(Context context, ComponentName serviceComponent) {
        this.impl = new Details(serviceComponent);
    }

    public static final class Details {
        public final ComponentName componentName;

        public Details(ComponentName componentName) {
            this.componentName = componentName;
        }

        /** Whether the token names a legacy (platform) session; a service's token never does. */
        public boolean isLegacySession() {
            return false;
        }
    }
}
