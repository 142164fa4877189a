package app.ui2;

import androidx.media3.common.Player;
import app.playback.MusicFile;

/**
 * A player listener that:
 * - onIsPlaying and onPlaybackState -> Calls the parameter [PlaylistState] to update its play state
 * - onMediaItemChanged -> Passes the title of the new item, or null, to the [PlaylistState]
 */

public final class PlayerListener implements Player.Listener {
    public final Player player;
    public final PlaylistState adapter;

    public PlayerListener(PlaylistState playlistSorter, Player player) {
        this.adapter = playlistSorter;
        this.player = player;
    }


    @Override
    public final void onMediaItemChanged(int i, MusicFile musicFile) {
        adapter.setTitle(musicFile != null ? musicFile.title : null);
    }

    @Override
    public final void onIsPlayingChanged(int i, boolean playing) {
        // Playing is reported only if the player is playing and its state is neither 4 nor 1.
        adapter.setPlaying(playing && this.player.getPlaybackState() != 4 && this.player.getPlaybackState() != 1);
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // This uses play-when-ready instead of is-playing, with the same two states excluded. The
        // check for 4 uses the new state argument.
        adapter.setPlaying(this.player.getPlayWhenReady() && i != 4 && this.player.getPlaybackState() != 1);
    }
}
