package app.lyrics;

import O2.l_2;

import P2.h_2;

import androidx.media3.session.MediaController;

import app.player.CircularShuffleOrder;

import org.jalvaro.player.logic.services.JalvaroPlaybackService;

public final class PlaybackFactory implements l_2 {
    public final int mode;
    public final JalvaroPlaybackService service;

    public PlaybackFactory(int i, JalvaroPlaybackService jalvaroPlaybackService) {
        this.mode = i;
        this.service = jalvaroPlaybackService;
    }

    @Override
    public final Object b(Object obj) {
        // The item count is read at call time, so the order matches the playlist size when it is
        // built. A fresh seed is drawn on each call.
        l_2 function1 = (l_2) obj;
        JalvaroPlaybackService jalvaroPlaybackService = this.service;
        MediaController playerController = jalvaroPlaybackService.player;
        h_2.b(playerController);
        int itemCount = playerController.getMediaItemCount();
        long seed = T2.e_2.h.e();
        int i = this.mode;
        return new CircularShuffleOrder(function1, i, itemCount, seed);
    }
}
