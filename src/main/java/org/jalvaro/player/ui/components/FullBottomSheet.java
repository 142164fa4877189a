package org.jalvaro.player.ui.components;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The expanded player sheet; imageDisposable is its cover image request in flight.
 */
public class FullBottomSheet extends FrameLayout {
    public w1.b_2 imageDisposable;

    public FullBottomSheet(Context context) {
        super(context);
    }
}
