/*
 * Builds a CircularShuffleOrder for the service's current player. Each invoke reads the player's
 * media item count, draws a new random seed, and passes both with the stored mode and the given
 * function, so two calls get different seeds for the same item count.
 */
package app.lyrics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.session.MediaController;

import app.player.CircularShuffleOrder;

import org.jalvaro.player.logic.services.JalvaroPlaybackService;

public final class PlaybackFactory implements Function1 {
    public final int mode;
    public final JalvaroPlaybackService service;

    public PlaybackFactory(int i, JalvaroPlaybackService jalvaroPlaybackService) {
        this.mode = i;
        this.service = jalvaroPlaybackService;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 function1 = (Function1) obj;
        JalvaroPlaybackService jalvaroPlaybackService = this.service;
        MediaController playerController = jalvaroPlaybackService.player;
        // Fails with NullPointerException when the service has no player.
        Intrinsics.checkNotNull(playerController);
        int itemCount = playerController.getMediaItemCount();
        long seed = kotlin.random.Random.Default.nextLong();
        return new CircularShuffleOrder(function1, this.mode, itemCount, seed);
    }
}
