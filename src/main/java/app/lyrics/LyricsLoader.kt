package app.lyrics

import androidx.media3.common.Tracks
import app.player.LyricLine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import org.jalvaro.player.logic.services.JalvaroPlaybackService
import androidx.media3.common.MediaItem

/**
 * The shared Mutex serializes load calls that use the same lock.
 */
class LyricsLoader(
    private val lock: Mutex,
    private val service: JalvaroPlaybackService,
    private val track: MediaItem?,
    private val playlist: Tracks
) {
    suspend fun load() {
        // Released in the finally block, so a failing parse or callback still frees the lock for
        // the next caller.
        this.lock.lock()
        try {
            val shouldTrim = service.prefs.getBoolean("trim_lyrics", false)
            val shouldMultiline = service.prefs.getBoolean("lyric_multiline", false)
            // A null track skips the local read and leaves localTrackRaw null.
            val localTrackRaw = track?.let { LyricsParser.readLyrics(it) }
            var lyrics = LyricsParser.parseLyrics(localTrackRaw, shouldTrim, shouldMultiline)
            if (lyrics == null) {
                // Fall back to lyrics embedded in the metadata of the selected tracks
                groups@ for (group in playlist.groups) {
                    // Only selected tracks are checked; the first whose metadata parses ends both
                    // loops through the labeled break.
                    for (i in 0 until group.length) {
                        if (group.isTrackSelected(i)) {
                            val metadata = group.mediaTrackGroup.getFormat(i).metadata
                            if (metadata != null) {
                                val list = LyricsParser.parseMetadataLyrics(metadata, shouldTrim, shouldMultiline)
                                if (list != null) {
                                    lyrics = list
                                    // A blank LyricLine is inserted at index 0 only for metadata
                                    // lyrics, not for locally parsed ones.
                                    list.add(0, LyricLine())
                                    break@groups
                                }
                            }
                        }
                    }
                }
            }
            // Runs on the main dispatcher and is awaited, so the lock stays held until the
            // callback finishes; lyrics may still be null here.
            CoroutineScope(Dispatchers.Main).async {
                service.onLyricsLoaded(lyrics)
            }.await()
        } finally { this.lock.unlock() }
    }
}
