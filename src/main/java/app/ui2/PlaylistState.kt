package app.ui2

import android.content.Context
import android.graphics.Typeface
import app.host.PageHost
import org.jalvaro.player.MainActivity
import q0.K_2

/**
 * A list of songs: a row each with its title and artist; the row of the playing title is marked.
 * sortable and sortKeyProvider are how the list sorts, layoutSwitchable whether its layout can be
 * switched; the sixth to ninth arguments are taken as the callers give them (nothing in the app
 * reads them yet). Java callers give Kotlin's default-arguments mask last: each set bit leaves the
 * argument at that position at its default.
 */
class PlaylistState @JvmOverloads constructor(
    val host: PageHost,
    var songs: List<K_2>,
    val sortable: Boolean,
    val sortKeyProvider: SortKeyProvider?,
    val layoutSwitchable: Boolean = false,
    val sixth: Boolean = false,
    val seventh: Boolean = false,
    val eighth: Boolean = false,
    val ninth: Int = 0,
) : ListState() {
    constructor(
        host: PageHost, songs: List<K_2>, sortable: Boolean, sortKeyProvider: SortKeyProvider?,
        layoutSwitchable: Boolean, sixth: Boolean, seventh: Boolean, eighth: Boolean, ninth: Int, mask: Int,
    ) : this(
        host, songs, sortable, sortKeyProvider,
        layoutSwitchable && mask and 0x10 == 0, sixth && mask and 0x20 == 0, seventh && mask and 0x40 == 0,
        eighth && mask and 0x80 == 0, if (mask and 0x100 == 0) ninth else 0,
    )

    val context: Context get() = host.requireActivity()
    private var title: CharSequence? = null
    private var playing = false

    private val adapter = object : ListAdapter() {
        override fun getItemCount() = songs.size

        override fun bind(row: Row, position: Int) {
            val metadata = songs[position].metadata
            row.titleView.text = metadata?.title
            row.subtitleView.text = metadata?.artist
            val current = title != null && metadata?.title == title
            row.titleView.setTypeface(null, if (current) Typeface.BOLD else Typeface.NORMAL)
            row.itemView.isActivated = current && playing
            // A long click is the song's delete action.
            row.itemView.setOnLongClickListener { (context as MainActivity).deleteSong(songs[position]); true }
        }
    }

    // Song rows have no entries of their own.
    override fun lookup(item: Any?): Any? = null

    override fun getAdapter(): ListAdapter = adapter

    fun setTitle(title: CharSequence?) {
        this.title = title
        adapter.build()
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
        adapter.build()
    }
}
