package app.support;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.ui.components.PlayerBottomSheet;

public final class PlayerInsetsListener implements SplashScreen.KeepOnScreenCondition, ActivityResultCallback<Object>, OnApplyWindowInsetsListener {
    public final MainActivity activity;

    public PlayerInsetsListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return !this.activity.fullyDrawn;
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = MainActivity.initMarker;
        ActivityResult activityResult = (ActivityResult) obj;
        // Only a RESULT_OK (-1) result runs the pending action; with none pending, a toast is
        // shown instead. The action is cleared in every case, so it runs at most once.
        if (activityResult.resultCode == -1) {
            O2.a_2 supplier = this.activity.pendingDeleteAction;
            if (supplier != null) {
                supplier.a();
            } else {
                Toast.makeText(this.activity, this.activity.getString(2131820618), 1).show();
            }
        }
        this.activity.pendingDeleteAction = null;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = MainActivity.initMarker;
        PlayerBottomSheet playerBottomSheet = this.activity.playerBottomSheet;
        // A null sheet always ends in an exception here.
        if (playerBottomSheet == null) {
            P2.h_2.h("playerBottomSheet");
            throw null;
        }
        int bottomOffset = 0;
        if (P2.h_2.a(playerBottomSheet.visible, Boolean.TRUE)) {
            Integer num = playerBottomSheet.sheetHeight;
            if (num != null) {
                bottomOffset = num.intValue();
            }
        }
        WindowInsetsCompat.Impl insetsSnapshot = windowInsetsCompat.mImpl;
        Insets insets = insetsSnapshot.getInsets(2);
        Insets insetsIgnoringVisibility = insetsSnapshot.getInsetsIgnoringVisibility(2);
        // The same bottom offset goes into both the current and the visibility-ignoring insets, so
        // the two stay consistent.
        Insets paddedInsets = Insets.add(insets, Insets.of(0, 0, 0, bottomOffset));
        Insets paddedInsetsIgnoringVisibility = Insets.add(insetsIgnoringVisibility, Insets.of(0, 0, 0, bottomOffset));
        // Each branch uses the builder for the running API level (30+, 29, older) and sets the
        // same two values.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsCompat.BuilderImpl30 api30InsetsBuilder = new WindowInsetsCompat.BuilderImpl30(windowInsetsCompat);
            api30InsetsBuilder.setInsets(2, paddedInsets);
            api30InsetsBuilder.setInsetsIgnoringVisibility(2, paddedInsetsIgnoringVisibility);
            return api30InsetsBuilder.build();
        } else if (Build.VERSION.SDK_INT >= 29) {
            WindowInsetsCompat.BuilderImpl29 api29InsetsBuilder = new WindowInsetsCompat.BuilderImpl29(windowInsetsCompat);
            api29InsetsBuilder.setInsets(2, paddedInsets);
            api29InsetsBuilder.setInsetsIgnoringVisibility(2, paddedInsetsIgnoringVisibility);
            return api29InsetsBuilder.build();
        } else {
            WindowInsetsCompat.BuilderImpl20 baseInsetsBuilder = new WindowInsetsCompat.BuilderImpl20(windowInsetsCompat);
            baseInsetsBuilder.setInsets(2, paddedInsets);
            baseInsetsBuilder.setInsetsIgnoringVisibility(2, paddedInsetsIgnoringVisibility);
            return baseInsetsBuilder.build();
        }
    }
}
