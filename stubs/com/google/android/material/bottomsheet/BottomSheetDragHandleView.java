// Stands in for Material's BottomSheetDragHandleView: a() is its expand-or-collapse on an
// accessibility drag action; with no bottom sheet behaviour attached, as here, it does nothing and
// returns false. s is the static field the code reads.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.View;

public class BottomSheetDragHandleView extends View {
    public static int s;

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    public boolean a() {
        return false;
    }
}
