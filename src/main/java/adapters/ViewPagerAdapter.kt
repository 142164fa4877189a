/*
 * Supplies the four main-screen pages to a ViewPager2, creating each page's fragment on demand and
 * holding the localized tab titles.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.player.ui.AlbumScreen
import app.ui2.PlayerFragment
import org.jalvaro.player.R

/**
 * The main screen's pages: songs, albums, artists and folders, with their tab titles.
 */
class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Resolved once at construction, in page order; the size of this list is the page count.
     */
    val titles: List<String> = listOf(R.string.songs, R.string.albums, R.string.artists, R.string.folders)
        .map { fragmentManager.host.getString(it) }

    override fun getItemCount() = titles.size

    /**
     * Position 1 gets its own album screen; positions 0, 2 and 3 share PlayerFragment, which
     * receives the position.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 1) AlbumScreen() else PlayerFragment(position)
}
