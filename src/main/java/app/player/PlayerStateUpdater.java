/*
 * The player work runs in a fixed order: the ended flag and controller registration first, then
 * repeat mode, shuffle mode and media source, all on the same player taken from the holder's
 * target.
 */
package app.player;

import androidx.media3.session.MediaSession.MediaItemsWithStartPosition;
import app.media.LastPlayedManager;
import app.player2.EndedWorkaroundPlayer;
import engine.MediaSource;
import engine.PlaybackController;
import engine.PlayerControl;
import kotlin.jvm.functions.Function0;

/**
 * Reapplies saved playback state to the holder's target player and returns the media items it was
 * built with.
 */
public final class PlayerStateUpdater implements Function0<Object> {
    public final MediaItemsWithStartPosition mediaItems;
    public final int repeatMode;
    public final boolean shuffleModeEnabled;
    public final boolean playWhenReady;
    public final LastPlayedManager holder;
    public final MediaSource source;

    public PlayerStateUpdater(MediaItemsWithStartPosition mediaItems, int i, boolean z, boolean z2, LastPlayedManager lastPlayedManager, MediaSource mediaSource) {
        this.mediaItems = mediaItems;
        this.repeatMode = i;
        this.shuffleModeEnabled = z;
        this.playWhenReady = z2;
        this.holder = lastPlayedManager;
        this.source = mediaSource;
    }

    public final Object invoke() {
        LastPlayedManager lastPlayedManager = this.holder;
        // Throws ClassCastException unless the holder's target is an EndedWorkaroundPlayer whose
        // inner player is a PlaybackController.
        EndedWorkaroundPlayer endedWorkaroundPlayer = (EndedWorkaroundPlayer) lastPlayedManager.target;
        boolean z = this.playWhenReady;
        endedWorkaroundPlayer.setEnded(z);
        PlaybackController playbackController = (PlaybackController) endedWorkaroundPlayer.player;
        // Registration follows playWhenReady: true registers this player with the controller,
        // false unregisters it, matching the flag just set.
        if (z) {
            playbackController.register(endedWorkaroundPlayer);
        } else {
            playbackController.unregister(endedWorkaroundPlayer);
        }
        int i = this.repeatMode;
        PlayerControl playerControl = (EndedWorkaroundPlayer) lastPlayedManager.target;
        playerControl.setRepeatMode(i);
        playerControl.setShuffleModeEnabled(this.shuffleModeEnabled);
        // The media source is set after repeat and shuffle, so it reaches a player already in
        // those modes.
        playerControl.setMediaSource(this.source);
        return this.mediaItems;
    }
}
