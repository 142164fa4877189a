// Stands in for AndroidX Navigation's NavController.OnDestinationChangedListener, with its
// onDestinationChanged. Its static d is okio's Okio.buffer(source), here the stand-in
// buffered source i3.q_2.
package c;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public abstract class I_2 {
    public abstract void onDestinationChanged(NavController navController, NavDestination destination);

    public static i3.q_2 d(i3.b_2 source) {
        return new i3.q_2(source);
    }
}
