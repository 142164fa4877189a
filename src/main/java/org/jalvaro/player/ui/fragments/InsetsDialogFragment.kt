/*
 * show() is the entry point: it first builds the Dialog with its dismiss handling, then adds this
 * host to the activity's fragment manager with container id 0, then shows the dialog. onCreateView
 * gives the host a FrameLayout with id frame_layout, and onViewCreated places the wrapped fragment
 * into that frame through the child fragment manager. The wrapped fragment is therefore added only
 * once the host's view exists.
 */
package org.jalvaro.player.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.profile.CallbackAdapter
import fragment.DialogHost
import org.jalvaro.player.R

/**
 * Shows its fragment in a dialog over the current screen: a dialog fragment whose view holds the
 * fragment; its view-lifecycle observer (profile.CallbackAdapter) puts the view into the dialog.
 * Dismissing the dialog removes it.
 */
class InsetsDialogFragment(val fragment: InsetsFragment) : DialogHost() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.frame_layout }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        childFragmentManager.add(R.id.frame_layout, fragment, false)
        CallbackAdapter(0, this).onChanged(viewLifecycleOwner)
    }

    fun show(activity: FragmentActivity) {
        dialog = Dialog(activity).apply { setOnDismissListener { parentFragmentManager.remove(this@InsetsDialogFragment) } }
        activity.supportFragmentManager.add(0, this, false)
        dialog.show()
    }
}
