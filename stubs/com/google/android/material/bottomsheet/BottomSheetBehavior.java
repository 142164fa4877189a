// Stands in for Material's BottomSheetBehavior: the sheet's state, 3 expanded (the sheet fills its
// parent) or 4 collapsed (the sheet takes its own height).
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

public class BottomSheetBehavior {
    private final View sheet;
    private int state = 4;

    public BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
        ViewGroup.LayoutParams params = this.sheet.getLayoutParams();
        params.height = state == 3 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        this.sheet.setLayoutParams(params);
    }
}
