package app.support;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.R;
import org.jalvaro.player.ui.components.PlayerBottomSheet;

public final class PlayerInsetsListener implements P.d_2, e.b_2, S.q_2 {
    public final MainActivity activity;

    public PlayerInsetsListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean e() {
        return !this.activity.fullyDrawn;
    }

    @Override
    public void h(Object obj) {
        int i = MainActivity.initMarker;
        e.a_2 activityResult = (e.a_2) obj;
        // Only a RESULT_OK result runs the pending action; with none pending, a toast is
        // shown instead. The action is cleared in every case, so it runs at most once.
        if (activityResult.g == Activity.RESULT_OK) {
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
    public S.B0_2 t(View view, S.B0_2 windowInsetsCompat) {
        int i = MainActivity.initMarker;
        PlayerBottomSheet playerBottomSheet = this.activity.playerBottomSheet;
        // A null sheet always ends in an exception here.
        if (playerBottomSheet == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playerBottomSheet");
            throw null;
        }
        int bottomOffset = 0;
        if (kotlin.jvm.internal.Intrinsics.areEqual(playerBottomSheet.visible, Boolean.TRUE)) {
            Integer num = playerBottomSheet.sheetHeight;
            if (num != null) {
                bottomOffset = num.intValue();
            }
        }
        S.z0_2 insetsSnapshot = windowInsetsCompat.a;
        J.c_2 insets = insetsSnapshot.f(2);
        J.c_2 insetsIgnoringVisibility = insetsSnapshot.g(2);
        // The same bottom offset goes into both the current and the visibility-ignoring insets, so
        // the two stay consistent.
        J.c_2 paddedInsets = J.c_2.a(insets, J.c_2.b(0, 0, 0, bottomOffset));
        J.c_2 paddedInsetsIgnoringVisibility = J.c_2.a(insetsIgnoringVisibility, J.c_2.b(0, 0, 0, bottomOffset));
        // Each branch uses the builder for the running API level (30+, 29, older) and sets the
        // same two values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            S.q0_2 api30InsetsBuilder = new S.q0_2(windowInsetsCompat);
            api30InsetsBuilder.c(2, paddedInsets);
            api30InsetsBuilder.d(2, paddedInsetsIgnoringVisibility);
            return api30InsetsBuilder.b();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            S.p0_2 api29InsetsBuilder = new S.p0_2(windowInsetsCompat);
            api29InsetsBuilder.c(2, paddedInsets);
            api29InsetsBuilder.d(2, paddedInsetsIgnoringVisibility);
            return api29InsetsBuilder.b();
        } else {
            S.o0_2 baseInsetsBuilder = new S.o0_2(windowInsetsCompat);
            baseInsetsBuilder.c(2, paddedInsets);
            baseInsetsBuilder.d(2, paddedInsetsIgnoringVisibility);
            return baseInsetsBuilder.b();
        }
    }
}
