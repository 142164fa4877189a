package org.jalvaro.player.logic.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.ui2.ListState;

/**
 * The app's list view: appBar is the bar above it, state the list it shows.
 */
public class MyRecyclerView extends RecyclerView {
    public AppBarLayout appBar;
    public ListState state;

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppBar(AppBarLayout appBar) {
        this.appBar = appBar;
    }

    public void setupWithState(ListState state, ItemDecoration decoration) {
        this.state = state;
    }
}
