/*
 * Navigation listener that shows or hides the activity's player bottom sheet to match the new
 * destination. It acts only when the destination equals the last entry of the back queue and is a
 * BaseFragment with a non-null playerSheetVisible; a null value leaves the sheet as it was.
 */
package app.support;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.player.ui.BaseFragment;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.ui.components.PlayerBottomSheet;

public final class SheetVisibilityBehavior extends c.I_2 {
    public final MainActivity activity;

    public SheetVisibilityBehavior(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(kotlin.collections.CollectionsKt.lastOrNull(navController.backQueue.asList()), navDestination)) {
            if ((navDestination instanceof BaseFragment ? (BaseFragment) navDestination : null) != null) {
                Boolean bool = ((BaseFragment) navDestination).playerSheetVisible;
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    PlayerBottomSheet playerBottomSheet = this.activity.playerBottomSheet;
                    if (playerBottomSheet != null) {
                        playerBottomSheet.setVisible(booleanValue);
                    } else {
                        // Reached when the activity's sheet was never set: this throws
                        // UninitializedPropertyAccessException, and throw null is never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playerBottomSheet");
                        throw null;
                    }
                }
            }
        }
    }
}
