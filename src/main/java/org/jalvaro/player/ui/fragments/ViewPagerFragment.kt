/*
 * Builds a tabbed screen: a ViewPager2 filled by ViewPagerAdapter, a TabLayout whose labels come
 * from the adapter's titles, and a toolbar whose menu items open editing dialogs or start gallery
 * scans. The scan actions pass the pager's current page index, so they act on whichever tab is
 * shown. After the mediator creates the tabs, the first and last tab get extra edge margins.
 */
package org.jalvaro.player.ui.fragments

import adapters.ViewPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.player.ui.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.jalvaro.player.R
import util.applyInsets
import app.player3.PlayerSettingsHolder

class ViewPagerFragment : BaseFragment(true) {
    val viewModel: PlayerSettingsHolder by activityViewModels()
    lateinit var appBarLayout: AppBarLayout

    override fun createView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.fragment_view_pager, container, false)
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        val viewPager = view.findViewById<ViewPager2>(R.id.container)

        appBarLayout = view.findViewById(R.id.appbar)
        appBarLayout.applyInsets()
        // Returns true for handled items; any other id returns false so the click can be handled
        // elsewhere.
        toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.rule_edit) {
                val dialog = InsetsDialogFragment(InsetsFragment(InsetsFragment.PATH_INSETS_EDITOR))
                dialog.show(requireActivity())
                true
            } else if (menuItem.itemId == R.id.reindex_tracks) {
                GallerySettings.Reindex.dialog(requireContext())
                true
            } else if (menuItem.itemId == R.id.rules) {
                val dialog = InsetsDialogFragment(InsetsFragment(InsetsFragment.PATH_INSETS_LIST))
                dialog.show(requireActivity())
                true
            } else if (menuItem.itemId == R.id.scan_folder) {
                GallerySettings.ScanFolder(viewPager.currentItem).dialog(requireActivity())
                true
            } else if (menuItem.itemId == R.id.scan_files) {
                GallerySettings.ScanFiles(viewPager.currentItem).dialog(requireActivity().applicationContext)
                true
            } else {
                false
            }
        }
        // A limit this high keeps every page of the adapter created and alive alongside the
        // visible one, not only its neighbours.
        viewPager.offscreenPageLimit = 9999
        // Uses the view lifecycle, so pages follow this fragment's view rather than the fragment
        // instance.
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        viewPager.adapter = viewPagerAdapter
        val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = viewPagerAdapter.titles[position]
        }
        // attach creates one tab per adapter page, and the margin code below needs these tabs to
        // exist. With no pages, getTabAt returns null and the !! throws.
        mediator.attach()

        // Extra space after the last tab and before the first one.
        val tab = tabLayout.getTabAt(tabLayout.tabCount - 1)!!
        val view1 = tab.view
        val tab1 = tabLayout.getTabAt(0)!!
        val view2 = tab1.view
        val lp = view1.layoutParams as ViewGroup.MarginLayoutParams
        val lp2 = view2.layoutParams as ViewGroup.MarginLayoutParams
        lp.marginEnd = resources.getDimension(R.dimen.tabs_layout_edge_padding).toInt()
        lp2.marginStart = resources.getDimension(R.dimen.tabs_layout_edge_padding).toInt()
        // Reassigning the params makes the tab views lay out again with the new margins; with a
        // single tab, both margins land on the same view.
        view1.layoutParams = lp
        view2.layoutParams = lp2
        return view
    }
}
