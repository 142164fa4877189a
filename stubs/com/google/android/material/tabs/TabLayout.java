// Stands in for Material's TabLayout: a scrolling row of tab views; a click on one selects it and
// tells the listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.strip = new LinearLayout(context);
        // The strip draws no indicator under the selected tab, while Material's TabLayout does.
        addView(this.strip);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        tab.position = this.tabs.size();
        this.tabs.add(tab);
        this.strip.addView(tab.view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (this.selected == null) {
            selectTab(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= this.tabs.size() ? null : this.tabs.get(index);
    }

    public int getTabCount() {
        return this.tabs.size();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listeners.add(listener);
    }

    public void selectTab(Tab tab) {
        // Selecting the current tab again tells no listener, while Material's TabLayout calls
        // onTabReselected.
        if (tab == this.selected) {
            return;
        }
        if (this.selected != null) {
            this.selected.view.setSelected(false);
        }
        this.selected = tab;
        tab.view.setSelected(true);
        for (OnTabSelectedListener listener : new ArrayList<>(this.listeners)) {
            listener.onTabSelected(tab);
        }
    }

    /**
     * Only onTabSelected exists here, while Material's listener also hears when a tab is
     * unselected or reselected.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static class Tab {
        public final TextView view;
        private final TabLayout parent;
        int position = -1;

        Tab(TabLayout parent) {
            this.parent = parent;
            this.view = new TextView(parent.getContext());
            this.view.setGravity(Gravity.CENTER);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            this.view.setPadding(padding, 0, padding, 0);
            this.view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.WHITE, 0xB3FFFFFF}));
            this.view.setOnClickListener(v -> select());
        }

        public CharSequence getText() {
            return this.view.getText();
        }

        public Tab setText(CharSequence text) {
            this.view.setText(text);
            return this;
        }

        public int getPosition() {
            return this.position;
        }

        public void select() {
            this.parent.selectTab(this);
        }
    }
}
