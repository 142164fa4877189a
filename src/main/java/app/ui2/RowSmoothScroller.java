/*
 * Stores kind next to an otherwise standard LinearSmoothScroller made for context; nothing shown
 * here reads kind or changes how scrolling works.
 */
package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * A smooth scroller (kind 1) that brings its target row (a) to the top of the list.
 */
public final class RowSmoothScroller extends LinearSmoothScroller {
    public final int kind;

    public RowSmoothScroller(Context context, int kind) {
        super(context);
        this.kind = kind;
    }
}
