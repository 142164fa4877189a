/*
 * Wraps a player so it can report the ended state on demand, and keeps an optional circular
 * shuffle order in step with playlist moves. While isEnded is set, getPlaybackState reports ended
 * whatever the wrapped player says; a seek clears the flag and unregisters this listener from the
 * wrapped player.
 */
package app.player2

import android.util.Log
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.player.CircularShuffleOrder

class EndedWorkaroundPlayer(player: Player) : ForwardingPlayer(player), Player.Listener {

    var isEnded = false
    var callback: CircularShuffleOrder? = null

    override fun moveMediaItem(fromIndex: Int, toIndex: Int) {
        if (fromIndex != toIndex) {
            // A single item is a range of length one, so moving 2 to 5 becomes the range 2 until 3
            // moved to 5.
            moveMediaItems(fromIndex, fromIndex + 1, toIndex)
        }
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newFromIndex: Int) {
        super.moveMediaItems(fromIndex, toIndex, newFromIndex)
        try {
            callback?.let {
                // Throws when the wrapped player is not an ExoPlayer; the exception is logged and
                // rethrown below.
                val player = this.player as ExoPlayer
                // Move the same range inside the shuffle order.
                player.setShuffleOrder((it.cloneAndRemove(fromIndex, toIndex) as CircularShuffleOrder).cloneAndInsert(newFromIndex, toIndex - fromIndex))
            }
        } catch (e: Exception) {
            Log.e("EndedWorkaroundPlayer", Log.getStackTraceString(e))
            throw e
        }
    }

    override fun onPositionDiscontinuity(p0: Player.PositionInfo, p1: Player.PositionInfo, reason: Int) {
        // 1: the position changed because of a seek.
        if (reason == 1) {
            isEnded = false
            (player as Player).removeListener(this)
        }
    }

    override fun getPlaybackState(): Int {
        // 4: ended state.
        if (isEnded)
            return 4
        else
            return super.getPlaybackState()
    }
}
