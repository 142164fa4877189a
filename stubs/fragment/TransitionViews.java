// Stands in for AndroidX fragment's FragmentTransition.setViewVisibility.
package fragment;

import android.view.View;

import java.util.ArrayList;

public final class TransitionViews {
    public static void setVisibility(int visibility, ArrayList views) {
        // A null list throws here, unlike AndroidX, which returns doing nothing.
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
