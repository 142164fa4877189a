// Stands in for Material's CollapsingToolbarLayout: a frame around the screen's toolbar whose title
// it shows (here through the toolbar it holds; it doesn't collapse).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout {
    private CharSequence title;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getTitle() {
        return this.title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        for (int i = 0; i < getChildCount(); i++) {
            // Only a direct child that is a framework Toolbar gets the title, while Material's
            // layout draws the title itself.
            if (getChildAt(i) instanceof Toolbar) {
                ((Toolbar) getChildAt(i)).setTitle(title);
            }
        }
    }
}
