/*
 * A plain FrameLayout whose only addition is a field holding the disposable of its current cover
 * request.
 */
package org.jalvaro.player.ui.components;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The expanded player sheet; imageDisposable is its cover image request in flight.
 */
public class FullBottomSheet extends FrameLayout {
    public coil3.request.Disposable imageDisposable;

    public FullBottomSheet(Context context) {
        super(context);
    }
}
