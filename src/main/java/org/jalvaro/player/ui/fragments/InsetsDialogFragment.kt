package org.jalvaro.player.ui.fragments

import androidx.fragment.app.FragmentActivity
import org.jalvaro.player.MainActivity

/**
 * Shows its fragment over the current screen.
 */
class InsetsDialogFragment(val fragment: InsetsFragment) {
    fun show(activity: FragmentActivity) {
        (activity as MainActivity).showFragment(fragment, null)
    }
}
