/*
 * One click listener class serves four player controls, chosen by the action code fixed at
 * construction. Code 0 expands the sheet when it is collapsed, 1 and 2 forward to play/pause and
 * next, and any other code goes to previous, each through a static PlayerBottomSheet method given
 * the sheet and the clicked view.
 */
package app.player.widget;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.jalvaro.player.ui.components.PlayerBottomSheet;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerBottomSheet sheet;

    public BottomSheetClickListener(PlayerBottomSheet playerBottomSheet, int i) {
        this.action = i;
        this.sheet = playerBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PlayerBottomSheet playerBottomSheet = sheet;
                BottomSheetBehavior behavior = playerBottomSheet.behavior;
                // Expands the sheet when it is collapsed.
                if (behavior.getState() == 4) {
                    BottomSheetBehavior sheetBehavior = playerBottomSheet.behavior;
                    // BottomSheetBehavior state 4 is collapsed and 3 is expanded; any other state
                    // leaves the sheet as it is.
                    sheetBehavior.setState(3);
                    return;
                }
                return;
            case 1:
                PlayerBottomSheet.onPlayPauseClick(sheet, view);
                return;
            case 2:
                PlayerBottomSheet.onNextClick(sheet, view);
                return;
            default:
                PlayerBottomSheet.onPreviousClick(sheet, view);
                return;
        }
    }
}
