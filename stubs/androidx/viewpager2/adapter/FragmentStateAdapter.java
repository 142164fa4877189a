// Stands in for AndroidX's FragmentStateAdapter: a pager's pages as fragments of a fragment manager.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public abstract class FragmentStateAdapter {
    public final FragmentManager fragmentManager;

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        // The lifecycle is ignored here, unlike the library's adapter.
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment createFragment(int position);

    public abstract int getItemCount();
}
