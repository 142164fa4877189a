/*
 * Handles clicks on the player list's controls, choosing the behaviour from the action code fixed
 * at construction. Code 0 opens a sort and layout popup menu: items are shown only where the
 * owner's list state supports them, the current choices are checked, and selections go to
 * SortMenuCallback. Codes 1 and 2 load a PlaylistState's songs into the activity's playback
 * controller, either in order or shuffled from a random song. Code 3 and every other code
 * smooth-scroll the recycler view to the owner's primary or secondary scroll position.
 */
package app.ui2

import android.view.View
import androidx.appcompat.widget.PopupMenu
import kotlin.random.Random
import org.jalvaro.player.MainActivity
import org.jalvaro.player.R
import player.SortMenuCallback

class MenuClickListener(val owner: PlayerFragment, val action: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		when (action) {
			0 -> {
				val popupMenu = PopupMenu(owner.context, view)
				popupMenu.inflate(R.menu.popup_sort)
				val state = owner.listState
				// Menu item ids and the sort order each one selects
				val sortEntries = mapOf(
					R.id.sort_default to SortOrder.NaturalOrder,
					R.id.sort_name to if (!state.supportedSortTypes().contains(SortOrder.NativeOrder)) SortOrder.ByTitleAscending else SortOrder.NativeOrder,
					R.id.sort_artist to SortOrder.ByArtistAscending,
					R.id.sort_album to SortOrder.ByAlbumTitleAscending,
					R.id.sort_size to SortOrder.BySizeDescending,
					R.id.sort_date_added to SortOrder.ByAddDateDescending,
					R.id.sort_date_released to SortOrder.ByReleaseDateDescending,
					R.id.sort_random to SortOrder.ByModifiedDateDescending
				)

				val layoutEntries = mapOf(
					R.id.list_layout to LayoutType.LIST,
					R.id.compact_list_layout to LayoutType.COMPACT_LIST,
					R.id.grid_layout to LayoutType.GRID,
				)

				val menu = popupMenu.menu
				// Because sort_name maps to NativeOrder only when that order is supported, the
				// name item stays visible whether the state offers the native or the title order.
				sortEntries.forEach { menu.findItem(it.key).setVisible(state.supportedSortTypes().contains(it.value)) }
				layoutEntries.forEach { menu.findItem(it.key).setVisible(state.layoutSwitchable) }
				menu.findItem(R.id.collapsable_toggle).setVisible(state.layoutSwitchable)
				if (state.sortType() != SortOrder.None) {
					// When the sort is None, no item is checked; any other order missing from the
					// map throws IllegalStateException.
					check(sortEntries.values.contains(state.sortType())) { "Invalid sortType ${state.sortType().name}" }
					menu.findItem(sortEntries.entries.first { it.value == state.sortType() }.key).setChecked(true)
				}

				if (state.layoutSwitchable) {
					// layoutType is nullable, so null also fails this check.
					check(state.layoutType in layoutEntries.values) { "Invalid layoutType ${state.layoutType?.name}" }
					menu.findItem(layoutEntries.entries.first { it.value == state.layoutType }.key).setChecked(true)
				}
				popupMenu.setOnMenuItemClickListener(SortMenuCallback(sortEntries, owner, layoutEntries, 8))

				popupMenu.show()
				return
			}
			1 -> {
				val state = owner.listState
				if (state is PlaylistState) {
					val controller = (state.context as MainActivity).playbackController()
					val songs = state.songs
					controller?.apply {
						setShuffleEnabled(false)
						setRepeatMode(0)
						setMediaItems(songs, 0, -9223372036854775807L)
						// An empty playlist still replaces the controller's items but does not
						// start playback.
						if (songs.isNotEmpty()) {
							prepare()
							play()
						}

					}
				}
				return
			}
			2 -> {
				val state = owner.listState
				if (state is PlaylistState) {
					// takeUnless turns an empty song list into null, which sends control to the
					// branch that clears the queue.
					val shuffleSongs = state.songs.takeUnless { it.isEmpty() }
					val controller = (state.context as MainActivity).playbackController()
					controller?.apply { setShuffleEnabled(true) }
					if (shuffleSongs != null) {
						controller?.setQueue(shuffleSongs)
						// nextInt(size) gives an index from 0 to size - 1, so with 5 songs the
						// start is one of 0 to 4.
						controller?.seekToItem(Random.nextInt(shuffleSongs.size))
						controller?.prepare()
						controller?.play()
					} else {
						controller?.setQueue(emptyList())
					}
				}
				return
			}
			3 -> {
				// The !! throws NullPointerException if no primary position has been set.
				val position: Int = owner.primaryScrollPosition!!
				val scroller = RowSmoothScroller(owner.context, 1)
				scroller.a = position
				owner.recyclerView?.startSmoothScroll(scroller)
				return
			}
			else -> {
				val position: Int = owner.secondaryScrollPosition!!
				val scroller = RowSmoothScroller(owner.context, 1)
				scroller.a = position
				owner.recyclerView?.startSmoothScroll(scroller)
				return
			}
		}
	}
}
