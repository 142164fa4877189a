package app.ui2

import android.content.Context
import android.graphics.Typeface
import app.host.PageHost
import q0.K_2

/**
 * A list of songs: a row each with its title and artist; the row of the playing title is marked.
 */
class PlaylistState(
    val host: PageHost,
    var songs: List<K_2>,
) : ListState() {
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
