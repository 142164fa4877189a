/*
 * Screens get their view from createView: onCreateView drops the saved state and calls it, and the
 * default createView returns null, so a subclass that does not override it has no view.
 * requireHostActivity returns the host already cast to MainActivity.
 */
package app.player.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;

import org.jalvaro.player.MainActivity;

/**
 * A screen of the main activity. playerSheetVisible says whether the player sheet shows while it is
 * on top (null leaves the sheet as it is); createView makes its view.
 */
public abstract class BaseFragment extends Fragment implements NavDestination {
    public final Boolean playerSheetVisible;

    public BaseFragment(boolean playerSheetVisible) {
        // The primitive parameter is boxed, so this constructor never leaves playerSheetVisible
        // null.
        this.playerSheetVisible = playerSheetVisible;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    public final MainActivity requireHostActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // cast throws ClassCastException under any other activity.
        return (MainActivity) requireActivity();
    }
}
