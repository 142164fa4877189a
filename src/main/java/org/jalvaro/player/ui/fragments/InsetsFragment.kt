/*
 * createView builds nothing but a TextView whose text is path, so the fragment shows whatever path
 * it was built with. The companion's two constants are path strings, one nested under the other.
 */
package org.jalvaro.player.ui.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.player.ui.BaseFragment

/**
 * The rules screen at path: the rule editor or the list of rules.
 */
class InsetsFragment(val path: String) : BaseFragment(false) {
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        TextView(requireContext()).apply { text = path }

    companion object {
        const val PATH_INSETS_EDITOR = "rules/edit"
        const val PATH_INSETS_LIST = "rules"
    }
}
