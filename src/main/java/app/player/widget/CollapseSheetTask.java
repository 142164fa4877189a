/*
 * Collapses the player's bottom sheet when invoked by setting its behavior to state 4, collapsed,
 * and returns Unit so it fits wherever a Kotlin no-argument function is expected.
 */
package app.player.widget;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jalvaro.player.ui.components.PlayerBottomSheet;

public final class CollapseSheetTask implements Function0<Object> {
    public final PlayerBottomSheet project;

    public CollapseSheetTask(PlayerBottomSheet sheet) {
        project = sheet;
    }

    @Override
    public final Object invoke() {
        BottomSheetBehavior behavior = project.behavior;
        behavior.setState(4);
        return Unit.INSTANCE;
    }
}
