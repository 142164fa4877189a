/*
 * The current left, top, right and bottom padding are read once here and passed to
 * InsetsPaddingListener as fixed bases, so padding set afterwards by other code is not part of
 * that base. requestApplyInsets then asks for a fresh dispatch, so the listener runs without
 * waiting for the next inset change.
 */
package util

import android.view.View
import androidx.core.view.ViewCompat
import app.ui.InsetsPaddingListener

/**
 * Pads the view by the window insets (system bars and display cutout, plus the IME when
 * includeIme) on top of the padding it has now, and asks for the insets again. listener receives
 * the insets on each dispatch; with applyTopInset false the top is left at its base padding.
 */
fun View.applyInsets(
    includeIme: Boolean = false, listener: ((Any?) -> Any?)? = null, applyTopInset: Boolean = true
) {
    ViewCompat.setOnApplyWindowInsetsListener(
        this,
        InsetsPaddingListener(
            includeIme, paddingLeft, paddingTop, applyTopInset, paddingRight, paddingBottom,
            listener
        )
    )
    requestApplyInsets()
}
