package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui2.FooterAdapter;

/**
 * The app's merged click listener under a library's package: kind 6 is the folder browser's footer
 * (back up one folder), kinds 8 and 10 a screen toolbar's back button (the screen leaves).
 */
public final class k_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public k_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 6) {
            ((FooterAdapter) this.target).page.navigate(null);
        } else {
            ((Fragment) this.target).requireActivity().onBackPressed();
        }
    }
}
