/*
 * Meant to be posted or run later: every value is captured at construction, and run changes the
 * state of the sheet's behavior and has no other effect.
 */
package actions;

import android.view.View;

import app.player.ui.BaseFragment;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.ui.components.PlayerBottomSheet;

/**
 * The player sheet action of the main screen's other toolbar (kind 1): expands the player sheet.
 */
public final class SheetAction implements Runnable {
    public final BaseFragment fragment;
    public final View anchorView;
    /**
     * run reaches the sheet only through its behavior field, which must be set by the time run
     * executes.
     */
    public final PlayerBottomSheet sheet;
    public final MainActivity activity;
    public final int kind;

    public SheetAction(BaseFragment fragment, View anchorView, PlayerBottomSheet sheet, MainActivity activity, int kind) {
        this.fragment = fragment;
        this.anchorView = anchorView;
        this.sheet = sheet;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // 3 is BottomSheetBehavior.STATE_EXPANDED.
        this.sheet.behavior.setState(3);
    }
}
