/*
 * Replaces RecyclerView's smooth scroll with a scroll of the parent ScrollView, and holds the app
 * bar and list state it is given. bindState forwards to setupWithState, which stores the state.
 */
package org.jalvaro.player.logic.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.ui2.ListState;

/**
 * The app's list view, scrolled by the ScrollView it sits in: appBar is the bar above it, state
 * the list it shows.
 */
public class MyRecyclerView extends RecyclerView {
    public AppBarLayout appBar;
    public ListState state;

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scrolls the row at the scroller's target position to the top. */
    public void startSmoothScroll(RecyclerView.SmoothScroller scroller) {
        // getChildAt returns null for an index outside the attached children, so an out-of-range
        // target does nothing.
        View row = getChildAt(scroller.a);
        // The scroll happens only inside a ScrollView parent; otherwise the call does nothing, and
        // the given scroller is never started.
        if (row != null && getParent() instanceof ScrollView) {
            ((ScrollView) getParent()).smoothScrollTo(0, row.getTop());
        }
    }

    public void setAppBar(AppBarLayout appBar) {
        this.appBar = appBar;
    }

    public void setupWithState(ListState state, ItemDecoration decoration) {
        this.state = state;
    }

    public void bindState(ListState state, ItemDecoration options) {
        setupWithState(state, options);
    }
}
