// Stands in for Material's AppBarLayout (Material Components can't be linked by Debian's aapt): a
// vertical LinearLayout holding the toolbar and tabs.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * There is no scrolling or lifting here, while Material's app bar can scroll off with its content.
 */
public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
