/*
 * Three MainActivity hooks in one object, each reading the activity's state. As the splash
 * condition, it keeps the splash shown until fullyDrawn is true. As the activity-result callback,
 * it runs and then clears pendingDeleteAction. As the insets listener, it raises the bottom inset
 * of type 2 by the player sheet's height while the sheet is visible.
 */
package app.support;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function0;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.R;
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
        // Only a RESULT_OK result runs the pending action; with none pending, a toast is
        // shown instead. The action is cleared in every case, so it runs at most once.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            Function0 supplier = this.activity.pendingDeleteAction;
            if (supplier != null) {
                supplier.invoke();
            } else {
                Toast.makeText(this.activity, this.activity.getString(R.string.no_pending_action), Toast.LENGTH_LONG).show();
            }
        }
        this.activity.pendingDeleteAction = null;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = MainActivity.initMarker;
        PlayerBottomSheet playerBottomSheet = this.activity.playerBottomSheet;
        // A missing sheet throws UninitializedPropertyAccessException, and the throw null after it
        // is never reached.
        if (playerBottomSheet == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playerBottomSheet");
            throw null;
        }
        int bottomOffset = 0;
        // The offset stays 0 unless visible is exactly Boolean.TRUE and sheetHeight is set; a null
        // visible counts as hidden.
        if (kotlin.jvm.internal.Intrinsics.areEqual(playerBottomSheet.visible, Boolean.TRUE)) {
            Integer num = playerBottomSheet.sheetHeight;
            if (num != null) {
                bottomOffset = num.intValue();
            }
        }
        WindowInsetsCompat.Impl insetsSnapshot = windowInsetsCompat.mImpl;
        // Type 2 is WindowInsetsCompat.Type.navigationBars(); both the current value and the value
        // that ignores visibility are read, so both can be padded alike.
        Insets insets = insetsSnapshot.getInsets(2);
        Insets insetsIgnoringVisibility = insetsSnapshot.getInsetsIgnoringVisibility(2);
        // Insets.add sums each side: a 48 px bottom bar plus a 180 px sheet gives a bottom of 228,
        // and the other sides are unchanged.
        Insets paddedInsets = Insets.add(insets, Insets.of(0, 0, 0, bottomOffset));
        Insets paddedInsetsIgnoringVisibility = Insets.add(insetsIgnoringVisibility, Insets.of(0, 0, 0, bottomOffset));
        // The builder matches the platform level: the API 30 builder from Android 11, the API 29
        // builder on Android 10, and the base builder below that. Each copies the incoming insets
        // and overrides only type 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsCompat.BuilderImpl30 api30InsetsBuilder = new WindowInsetsCompat.BuilderImpl30(windowInsetsCompat);
            api30InsetsBuilder.setInsets(2, paddedInsets);
            api30InsetsBuilder.setInsetsIgnoringVisibility(2, paddedInsetsIgnoringVisibility);
            return api30InsetsBuilder.build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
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
