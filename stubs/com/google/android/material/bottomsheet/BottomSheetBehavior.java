// Stands in for Material's BottomSheetBehavior: the sheet's state, 3 expanded (the sheet fills its
// parent) or 4 collapsed (the sheet takes its own height). Its callbacks hear each state set
// (BottomSheetCallback.onStateChanged; an interface here, without onSlide).
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetBehavior {
    private final View sheet;
    private int state = 4;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();

    public interface BottomSheetCallback {
        void onStateChanged(View bottomSheet, int newState);
    }

    public BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        this.callbacks.add(callback);
    }

    public int getState() {
        return this.state;
    }

    /**
     * Every call resizes the sheet and tells the callbacks, even when the state is the same;
     * Material's behaviour slides the sheet and skips a repeated state.
     */
    public void setState(int state) {
        this.state = state;
        ViewGroup.LayoutParams params = this.sheet.getLayoutParams();
        params.height = state == 3 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        this.sheet.setLayoutParams(params);
        for (BottomSheetCallback callback : this.callbacks) {
            callback.onStateChanged(this.sheet, state);
        }
    }
}
