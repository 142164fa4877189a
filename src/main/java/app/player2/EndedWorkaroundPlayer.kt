package app.player2

import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import q0.Z_2
import q0.a0_2
import q0.b0_2
import q0.g_2
import app.player.CircularShuffleOrder

class EndedWorkaroundPlayer(player: b0_2) : g_2(player), Z_2 {

    var isEnded = false
    var callback: CircularShuffleOrder? = null

    /**
     * A single-item move is a one-item range move, [fromIndex, fromIndex + 1). Equal indices do
     * nothing.
     */
    override fun E(fromIndex: Int, toIndex: Int) {
        if (fromIndex != toIndex) {
            G(fromIndex, fromIndex + 1, toIndex)
        }
    }

    override fun G(fromIndex: Int, toIndex: Int, newFromIndex: Int) {
        // Moves the playlist first, then the shuffle order by the same range. For example, moving
        // 2 to 5 lifts range [2,3) and reinserts one item at 5.
        super.G(fromIndex, toIndex, newFromIndex)
        try {
            callback?.let {
                val player = h as ExoPlayer
                // Move the same range inside the shuffle order.
                player.setShuffleOrder((it.cloneAndRemove(fromIndex, toIndex) as CircularShuffleOrder).cloneAndInsert(newFromIndex, toIndex - fromIndex))
            }
        } catch (e: Exception) {
            // Logged, then rethrown, so the caller still sees the failure.
            Log.e("EndedWorkaroundPlayer", Log.getStackTraceString(e))
            throw e
        }
    }

    override fun U0(p0: a0_2, p1: a0_2, reason: Int) {
        // 1: the position changed because of a seek.
        if (reason == 1) {
            // A seek clears the forced ended state.
            isEnded = false
            (h as b0_2).y(this)
        }
    }

    override fun h(): Int {
        // 4: ended state.
        if (isEnded)
            // While isEnded is set, this reports 4 whatever the wrapped player says.
            return 4
        else
            return super.h()
    }
}
