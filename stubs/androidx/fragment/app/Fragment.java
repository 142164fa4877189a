// Stands in for AndroidX's Fragment (its library needs resources Debian's aapt can't link): the
// members the app calls. Its FragmentManager moves it through the lifecycle: created, view created
// and put into its container, started, resumed, and back down. registerForActivityResult's
// launcher asks the host activity (app.fragment.FragmentResultLauncher).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * No onAttach, onDetach or saved-state callbacks here; AndroidX calls onAttach before onCreate.
 */
public class Fragment implements LifecycleOwner, app.host.PageHost, app.fragment.FragmentCore {
    FragmentActivity host;
    FragmentManager parentManager;
    FragmentManager childManager;
    ViewGroup container;
    int containerId;
    int state;
    boolean hidden;
    private Bundle arguments;
    private View view;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Bundle getArguments() {
        return this.arguments;
    }

    public final Bundle requireArguments() {
        if (this.arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return this.arguments;
    }

    public final FragmentActivity getActivity() {
        return this.host;
    }

    @Override
    public final FragmentActivity requireActivity() {
        if (this.host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return this.host;
    }

    public Context getContext() {
        return this.host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    /**
     * This is the context's own inflater, not one cloned for this fragment with its child
     * manager's factory as in AndroidX.
     */
    public final LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public final <I, O> app.fragment.FragmentResultLauncher registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return new app.fragment.FragmentResultLauncher(this, contract, callback);
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final FragmentManager getChildFragmentManager() {
        if (this.childManager == null) {
            this.childManager = new FragmentManager(this.host, this);
        }
        return this.childManager;
    }

    public final FragmentManager getParentFragmentManager() {
        return this.parentManager;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return this.lifecycle;
    }

    /** The view's lifecycle is the fragment's own here. */
    public LifecycleOwner getViewLifecycleOwner() {
        return this;
    }

    public View getView() {
        return this.view;
    }

    public final View requireView() {
        if (this.view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView.");
        }
        return this.view;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    /**
     * savedInstanceState is always null here, since the manager saves and restores no state,
     * unlike AndroidX's.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    void setView(View view) {
        this.view = view;
    }
}
