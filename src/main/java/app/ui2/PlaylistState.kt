/*
 * Keeps a list of songs in a chosen order and serves it both as a ListState with its own
 * ListAdapter and as an AdapterPart of a page's list. The songs setter records the given list as
 * source and stores a sorted copy whenever a comparator is set. sort replaces the comparator and
 * sorts source again, so orders never build on each other. setTitle and setPlaying mark the row
 * whose title matches and rebind everything. A click loads the whole list into the activity's
 * controller; a long click offers the details page or delete.
 */
package app.ui2

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import app.player.ui.TrackDetailFragment
import app.player3.PlayerSettingsHolder
import org.jalvaro.player.R
import android.view.ViewGroup
import app.recycler.AdapterPart
import app.recycler.ViewHolder
import app.host.PageHost
import app.player.widget.BarsLoadingDrawable
import app.media.LastPlayedManager
import app.types.SongTypes
import androidx.recyclerview.widget.RecyclerView
import org.jalvaro.player.MainActivity
import androidx.media3.common.MediaItem

/**
 * A list of songs: a row each with its title and artist; the row of the playing title is marked.
 * sortable and sortKeyProvider are how the list sorts, layoutSwitchable whether its layout can be
 * switched; the sixth to ninth arguments are taken as the callers give them (nothing in the app
 * reads them yet). Java callers give Kotlin's default-arguments mask last: each set bit leaves the
 * argument at that position at its default.
 */
class PlaylistState @JvmOverloads constructor(
    val host: PageHost,
    songs: List<MediaItem>,
    val sortable: Boolean,
    val sortKeyProvider: SortKeyProvider?,
    layoutSwitchable: Boolean = false,
    val sixth: Boolean = false,
    val seventh: Boolean = false,
    val eighth: Boolean = false,
    val ninth: Int = 0,
) : ListState(), AdapterPart {
    /**
     * The bits 0x10 to 0x100 stand for the fifth to ninth arguments, and the four lower bits are
     * ignored. For example, mask 0x30 with layoutSwitchable and sixth both true gives false for
     * both and passes the rest through.
     */
    constructor(
        host: PageHost, songs: List<MediaItem>, sortable: Boolean, sortKeyProvider: SortKeyProvider?,
        layoutSwitchable: Boolean, sixth: Boolean, seventh: Boolean, eighth: Boolean, ninth: Int, mask: Int,
    ) : this(
        host, songs, sortable, sortKeyProvider,
        layoutSwitchable && mask and 0x10 == 0, sixth && mask and 0x20 == 0, seventh && mask and 0x40 == 0,
        eighth && mask and 0x80 == 0, if (mask and 0x100 == 0) ninth else 0,
    )

    /**
     * Looked up from host on each use instead of being stored.
     */
    val context: Context get() = host.requireActivity()
    /**
     * Rows are matched by title, so every row whose title equals this one is marked, and
     * playingIndex picks the first of them.
     */
    private var title: CharSequence? = null
    private var playing = false
    /**
     * Built from sortKeyProvider. createSort turns a SortOrder into the comparator, and
     * supportedTypes lists the orders it offers.
     */
    private val sorter = LastPlayedManager(SongTypes(), sortKeyProvider, false)
    private var order = SortOrder.None

    // The songs as given; songs holds them in the chosen order.
    private var source: List<MediaItem> = songs
    /**
     * Setting songs does not rebind; the caller must call build, as PlayerFragment's observer and
     * sort do.
     */
    var songs: List<MediaItem> = songs
        set(value) {
            source = value
            // With no comparator the list is kept as given; otherwise sortedWith makes a new
            // sorted list and leaves value as it was.
            field = comparator?.let { value.sortedWith(it) } ?: value
        }

    /** The row of the playing title, or null when none plays from this list. */
    val playingIndex: Int?
        get() = songs.indexOfFirst { title != null && it.metadata?.title == title }.takeIf { it >= 0 }

    /**
     * Copies the constructor argument into ListState's field; this block runs before adapter is
     * set up, because Kotlin runs initializers from top to bottom.
     */
    init {
        this.layoutSwitchable = layoutSwitchable
    }

    private val adapter = object : ListAdapter() {
        // Reads songs at call time, so after sort or a new list the count follows the current
        // list.
        override fun getItemCount() = this@PlaylistState.songs.size

        override fun bind(row: Row, position: Int) {
            val metadata = this@PlaylistState.songs[position].metadata
            row.titleView.text = metadata?.title
            row.subtitleView.text = metadata?.artist
            // A null title marks no row, even one whose metadata has no title either.
            val current = title != null && metadata?.title == title
            row.titleView.setTypeface(null, if (current) Typeface.BOLD else Typeface.NORMAL)
            // A paused current row stays bold but is not activated.
            row.itemView.isActivated = current && playing
            // The playing row's bars move while it plays and rest low while it is paused.
            row.barsView.visibility = if (current) View.VISIBLE else View.GONE
            if (current) {
                // A new drawable on each bind with the same tint; only its level differs between
                // playing (1) and paused (0).
                row.barsView.setImageDrawable(BarsLoadingDrawable().apply { setTint(0xFF1565C0.toInt()); level = if (playing) 1 else 0 })
            }
            // A click plays the list from this song (-9223372036854775807L is C.TIME_UNSET).
            row.itemView.setOnClickListener {
                (context as MainActivity).playbackController()?.apply { setMediaItems(this@PlaylistState.songs, position, -9223372036854775807L); prepare(); play() }
            }
            // A long click opens the song's actions: its details (BundleSetter kind 0, its position in
            // the library's songs) and delete.
            row.itemView.setOnLongClickListener { view ->
                val song = this@PlaylistState.songs[position]
                val activity = context as MainActivity
                PopupMenu(activity, view).apply {
                    inflate(R.menu.song_actions)
                    setOnMenuItemClickListener {
                        if (it.itemId == R.id.details) {
                            // Details get the song's index in the library's full song list, not in
                            // this list; an empty library, or a song not in it, gives -1.
                            val library = (activity.settingsHolderLazy.value as PlayerSettingsHolder).songs.value.orEmpty()
                            activity.showFragment(TrackDetailFragment().apply {
                                arguments = Bundle().also { args -> BundleSetter(library.indexOf(song), 0).invoke(args) }
                            }, null)
                        } else {
                            activity.deleteSong(song)
                        }
                        // Returning true marks the menu click as handled.
                        true
                    }
                    show()
                }
                // Returning true consumes the long click, so no plain click follows it.
                true
            }
        }
    }

    // A list with a key provider starts in its natural order.
    init {
        // Placed after adapter because sort calls adapter.build, and adapter would not yet be set
        // if this ran earlier. It runs only when a key provider was given.
        if (sortKeyProvider != null) sort(SortOrder.NaturalOrder)
    }

    /**
     * An unsortable list offers no orders, whatever the sorter supports.
     */
    override fun supportedSortTypes(): Set<*> = if (sortable) sorter.supportedTypes else emptySet<Any>()

    override fun sortType() = order

    override fun sort(order: SortOrder) {
        this.order = order
        // This must come before songs = source, because that setter reads comparator.
        comparator = sorter.createSort(order)
        // Sorting always starts again from the list as given, so switching orders never sorts an
        // already sorted list.
        songs = source
        adapter.build()
    }

    // As a part of a page's list, its rows are the adapter's.
    override fun getItemCount() = adapter.itemCount

    /**
     * Creating and binding go through the same adapter, so rows look the same inside a page and on
     * their own.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = adapter.onCreateViewHolder(parent, viewType)

    /**
     * holder must be a ListAdapter.Row, which is what createViewHolder makes.
     */
    override fun bindViewHolder(holder: ViewHolder, position: Int) = adapter.bind(holder as ListAdapter.Row, position)

    // Song rows have no entries of their own.
    override fun lookup(item: Any?): Any? = null

    override fun getAdapter(): ListAdapter = adapter

    /**
     * Returns the same single adapter as getAdapter, not a new one.
     */
    fun createAdapter(): ListAdapter = adapter

    /**
     * listOptions is ListState's getListOptions, which makes a new empty decoration on each call.
     */
    fun createDecoration() = listOptions

    fun setTitle(title: CharSequence?) {
        this.title = title
        // Every row is rebound because the marked row can move anywhere in the list.
        adapter.build()
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
        adapter.build()
    }
}
