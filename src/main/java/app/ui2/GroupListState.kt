/*
 * Binds one row per entry of groups, read on every call, so assigning a new list changes what
 * later binds show. Name and songs come from an Album, an Artist or otherwise a Folder; clicking
 * opens an ItemListFragment.
 */
package app.ui2

import android.os.Bundle
import app.host.PageHost
import app.player.ui.ItemListFragment
import org.jalvaro.player.MainActivity
import app.library.Album
import app.library.Artist
import app.library.Folder
import org.jalvaro.player.R

/**
 * A list of albums, artists or folders: a row each with its name (the unknown text when it has
 * none) and how many songs it holds.
 */
class GroupListState(val host: PageHost, var groups: List<Any>) : ListState() {
    private val adapter = object : ListAdapter() {
        override fun getItemCount() = groups.size

        override fun bind(row: Row, position: Int) {
            val group = groups[position]
            // Anything that is neither Album nor Artist is cast to Folder, and throws
            // ClassCastException if it is not one.
            val (name, songs) = when (group) {
                is Album -> group.name to group.songs
                is Artist -> group.name to group.songs
                else -> (group as Folder).name to group.songs
            }
            val resources = host.requireActivity().resources
            row.titleView.text = name ?: resources.getString(R.string.unknown_entry)
            // The plural form and the shown number both come from songs.size, so 1 and 12 can use
            // different forms.
            row.subtitleView.text = resources.getQuantityString(R.plurals.items, songs.size, songs.size)
            // A click opens the album's or artist's songs (BundleSetter kind 1 or 2).
            row.itemView.setOnClickListener {
                (host.requireActivity() as MainActivity).showFragment(ItemListFragment().apply {
                    // The row's bound position goes into the arguments, and any group that is not
                    // an Album, folders included, gets kind 2.
                    arguments = Bundle().also { BundleSetter(position, if (group is Album) 1 else 2).invoke(it) }
                }, null)
            }
        }
    }

    // Group rows have no entries of their own.
    override fun lookup(item: Any?): Any? = null

    override fun getAdapter(): ListAdapter = adapter
}
