package app.player.widget;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;

import org.jalvaro.player.ui.components.PlayerBottomSheet;

import functions.Supplier;

public final class CollapseSheetTask implements Supplier {
    public final PlayerBottomSheet project;

    public CollapseSheetTask(PlayerBottomSheet sheet) {
        project = sheet;
    }

    @Override
    public final Object get() {
        BottomSheetBehavior behavior = project.behavior;
        // 4 is BottomSheetBehavior.STATE_COLLAPSED.
        behavior.setState(4);
        return Unit.INSTANCE;
    }
}
