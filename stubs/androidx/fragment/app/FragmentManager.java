// Stands in for AndroidX's FragmentManager: it holds the fragments of an activity, or the children
// of a fragment, puts their views into their containers and moves them to its host's state. A
// fragment added to the back stack hides the one shown before it in the same container, and
// popBackStack removes it and shows that one again.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * No enter or exit animations or transitions run here, unlike AndroidX's.
 */
public class FragmentManager implements app.fragment.FragmentStackManager {
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    final FragmentActivity activity;
    final Fragment parent;
    final List<Fragment> fragments = new ArrayList<>();
    private final List<Fragment> backStack = new ArrayList<>();
    int state;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
        this.state = parent != null ? parent.state : 0;
    }

    /** The activity this manager's fragments belong to. */
    public FragmentActivity getHost() {
        return this.activity;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(this.fragments);
    }

    /** Adds fragment into the view with containerId; with addToBackStack the one shown there hides. */
    @Override
    public void add(int containerId, Fragment fragment, boolean addToBackStack) {
        fragment.containerId = containerId;
        if (addToBackStack) {
            for (Fragment shown : this.fragments) {
                if (shown.containerId == containerId && !shown.hidden) {
                    setHidden(shown, true);
                }
            }
            this.backStack.add(fragment);
        }
        // This takes effect at once, even from another fragment's callback during dispatch, where
        // AndroidX queues commit() and refuses commitNow().
        attach(fragment);
    }

    /** Adds fragment into the given container view, as a pager does with its pages. */
    public void add(ViewGroup container, Fragment fragment) {
        fragment.container = container;
        attach(fragment);
    }

    /**
     * This runs at once and tells whether anything was popped; AndroidX's popBackStack is void and
     * queued, like its popBackStackImmediate here.
     */
    public boolean popBackStack() {
        if (this.backStack.isEmpty()) {
            return false;
        }
        Fragment top = this.backStack.remove(this.backStack.size() - 1);
        remove(top);
        for (int i = this.fragments.size() - 1; i >= 0; i--) {
            Fragment below = this.fragments.get(i);
            if (below.containerId == top.containerId && below.hidden) {
                setHidden(below, false);
                break;
            }
        }
        return true;
    }

    /** Transactions here take effect at once, so none is pending. */
    public boolean executePendingTransactions() {
        return false;
    }

    public int getBackStackEntryCount() {
        return this.backStack.size();
    }

    public void remove(Fragment fragment) {
        this.backStack.remove(fragment);
        moveTo(fragment, 0);
        this.fragments.remove(fragment);
        fragment.host = null;
    }

    private void attach(Fragment fragment) {
        fragment.host = this.activity;
        fragment.parentManager = this;
        // A fragment added twice is listed twice here; AndroidX's throws IllegalStateException for
        // it.
        this.fragments.add(fragment);
        moveTo(fragment, this.state);
    }

    private void setHidden(Fragment fragment, boolean hidden) {
        fragment.hidden = hidden;
        if (fragment.getView() != null) {
            fragment.getView().setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }

    void dispatch(int newState) {
        this.state = newState;
        for (Fragment fragment : new ArrayList<>(this.fragments)) {
            moveTo(fragment, newState);
        }
    }

    private void moveTo(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case 0:
                    f.onCreate(null);
                    f.getLifecycle().setCurrentState(Lifecycle.State.CREATED);
                    break;
                case CREATED:
                    ViewGroup container = f.container != null ? f.container : findContainer(f.containerId);
                    View view = f.onCreateView(LayoutInflater.from(this.activity), container, null);
                    f.setView(view);
                    if (view != null) {
                        // A missing container leaves the view unattached, whereas AndroidX's
                        // throws IllegalArgumentException for a nonzero container id it cannot
                        // find.
                        if (container != null) {
                            container.addView(view);
                        }
                        view.setVisibility(f.hidden ? View.GONE : View.VISIBLE);
                        f.onViewCreated(view, null);
                    }
                    break;
                case VIEW_CREATED:
                    f.onStart();
                    f.getLifecycle().setCurrentState(Lifecycle.State.STARTED);
                    break;
                default:
                    f.onResume();
                    f.getLifecycle().setCurrentState(Lifecycle.State.RESUMED);
                    break;
            }
            f.state++;
            if (f.childManager != null) {
                f.childManager.dispatch(f.state);
            }
        }
        while (f.state > target) {
            if (f.childManager != null) {
                f.childManager.dispatch(f.state - 1);
            }
            switch (f.state) {
                case RESUMED:
                    f.onPause();
                    f.getLifecycle().setCurrentState(Lifecycle.State.STARTED);
                    break;
                case STARTED:
                    f.onStop();
                    f.getLifecycle().setCurrentState(Lifecycle.State.CREATED);
                    break;
                case VIEW_CREATED:
                    f.onDestroyView();
                    View view = f.getView();
                    if (view != null && view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    f.setView(null);
                    break;
                default:
                    f.onDestroy();
                    f.getLifecycle().setCurrentState(Lifecycle.State.DESTROYED);
                    break;
            }
            f.state--;
        }
    }

    private ViewGroup findContainer(int containerId) {
        if (this.parent != null) {
            return this.parent.getView() != null ? this.parent.getView().findViewById(containerId) : null;
        }
        return this.activity.findViewById(containerId);
    }
}
