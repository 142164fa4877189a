// Stands in for media3 session's SessionToken for a session service of this app, given by its
// component; g holds the token's details.
package Z0;

import android.content.ComponentName;
import android.content.Context;

public final class c2_2 {
    public final Details g;

    public c2_2(Context context, ComponentName serviceComponent) {
        this.g = new Details(serviceComponent);
    }

    public static final class Details {
        public final ComponentName componentName;

        public Details(ComponentName componentName) {
            this.componentName = componentName;
        }

        /** Whether the token names a legacy (platform) session; a service's token never does. */
        public boolean p() {
            return false;
        }
    }
}
