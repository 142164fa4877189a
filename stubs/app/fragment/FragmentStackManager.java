// Stands in for AndroidX's FragmentManager under the name BaseToolbarFragment holds its child
// manager by; the fragment manager stand-in implements it: add puts a fragment into the view with
// containerId, on the back stack when asked.
package app.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentStackManager {
    void add(int containerId, Fragment fragment, boolean addToBackStack);
}
