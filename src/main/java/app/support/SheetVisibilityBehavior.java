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
        if (P2.h_2.a(D2.j.X(navController.backQueue.asList()), navDestination)) {
            if ((navDestination instanceof BaseFragment ? (BaseFragment) navDestination : null) != null) {
                Boolean bool = ((BaseFragment) navDestination).playerSheetVisible;
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    MainActivity mainActivity = this.activity;
                    PlayerBottomSheet playerBottomSheet = mainActivity.playerBottomSheet;
                    if (playerBottomSheet != null) {
                        playerBottomSheet.setVisible(booleanValue);
                    } else {
                        P2.h_2.h("playerBottomSheet");
                        throw null;
                    }
                }
            }
        }
    }
}
