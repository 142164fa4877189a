// Stands in for Material's SideSheetBehavior: i its drag helper, h its state (2 settling), x sets
// the state.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior {
    public DragHelper i;
    public int h;

    public void x(int state) {
        this.h = state;
    }
}
