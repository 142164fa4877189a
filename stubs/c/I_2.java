// Stands in for AndroidX Navigation's NavController.OnDestinationChangedListener, with its
// onDestinationChanged. Its static d is okio's Okio.buffer(source), here the stand-in
// okio.RealBufferedSource.
package c;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public abstract class I_2 {
    public abstract void onDestinationChanged(NavController navController, NavDestination destination);

    public static okio.RealBufferedSource d(okio.Source source) {
        return new okio.RealBufferedSource(source);
    }
}
