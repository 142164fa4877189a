/*
 * Hosts one child fragment under a collapsing toolbar whose title comes from titleRes and whose
 * navigation button goes back. Each createView inflates the container layout. It then commits a
 * new child transaction that adds the fragment built by itemProvider into R.id.frame_layout and
 * pushes it onto the child back stack.
 */
package app.player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.fragment.FragmentCore;
import app.fragment.FragmentStackManager;
import app.fragment.FragmentTransactionRecord;
import app.ui2.BackClickListener;
import app.util.UiUtils;

import kotlin.jvm.functions.Function0;

import org.jalvaro.player.R;

public abstract class BaseToolbarFragment extends BaseFragment {

    public final int titleRes;
    public final Function0 itemProvider;

    public BaseToolbarFragment(int titleRes, Function0 itemProvider) {
        super(false);
        this.titleRes = titleRes;
        this.itemProvider = itemProvider;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_container, container, false);
        MaterialToolbar toolbar = v.findViewById(R.id.toolbar);
        CollapsingToolbarLayout toolbarLayout = v.findViewById(R.id.toolbar_layout);

        View appBar = v.findViewById(R.id.app_bar);
        UiUtils.applyInsets(appBar, false, null, 7);
        toolbarLayout.setTitle(getString(titleRes));
        toolbar.setNavigationOnClickListener(new BackClickListener(8, this));

        FragmentStackManager fm = getChildFragmentManager();
        FragmentTransactionRecord ft = new FragmentTransactionRecord(fm);
        // The back stack entry name is the current time in milliseconds as text, so entries from
        // separate calls differ unless two land in the same millisecond.
        ft.addToBackStack(String.valueOf(System.currentTimeMillis()));
        // invoke() runs on every createView, so each new view gets a fresh child. The result must
        // be a FragmentCore.
        ft.addOperation(R.id.frame_layout, (FragmentCore) itemProvider.invoke(), null, 1);
        ft.commitInternal(false);
        return v;
    }

}
