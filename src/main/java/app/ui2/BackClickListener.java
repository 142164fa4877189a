/*
 * Kind 6 steps the folder page back through its footer; every other kind presses back on the
 * target fragment's activity.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A click that goes back: kind 6 is the folder browser's footer (back up one folder), kinds 8, 9
 * and 10 a screen toolbar's back button (the screen leaves).
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The cast depends on kind: 6 needs a FooterAdapter target, any other kind a Fragment, or
        // the click throws ClassCastException.
        if (this.kind == 6) {
            ((FooterAdapter) this.target).page.navigate(null);
        } else {
            ((Fragment) this.target).requireActivity().onBackPressed();
        }
    }
}
