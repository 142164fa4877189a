package app.util;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * View helpers the screens share.
 */
public final class UiUtils {
    /** View.applyInsets in Kotlin's defaults-mask form, as k2.LyricsParser.setupView. */
    public static void applyInsets(View view, boolean includeIme, O2.l_2 listener, int mask) {
        k2.LyricsParser.setupView(view, includeIme, listener, mask);
    }

    /** Blurs what is behind a shown dialog's window (API 31 and above). */
    public static void applyDialogWindow(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.setBlurBehindRadius(window.getContext().getResources().getDimensionPixelSize(org.jalvaro.player.R.dimen.dialog_blur_radius));
        window.setAttributes(attributes);
    }
}
