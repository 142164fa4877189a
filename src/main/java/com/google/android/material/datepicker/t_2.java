package com.google.android.material.datepicker;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * The app's merged scroll helper under a library's package; kind 1 is a smooth scroller that brings
 * its target row (a) to the top of the list.
 */
public final class t_2 extends LinearSmoothScroller {
    public final int kind;

    public t_2(Context context, int kind) {
        super(context);
        this.kind = kind;
    }
}
