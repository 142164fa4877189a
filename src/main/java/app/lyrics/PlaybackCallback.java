package app.lyrics;

import C2.i_2;

import O2.p_2;
import O2.q_2;

import P2.h_2;

import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition;

import app.player.PlayerBinding;
import app.player.ShuffleOrderFactory;
import app.player.ShuffleOrderState;
import app.ui.LifecycleHolder;

import org.jalvaro.player.logic.services.JalvaroPlaybackService;

import app.executor.B_2;
import app.executor.n_2;

/**
 * Unlike PlaybackFunction, the constructor takes the target first and the action second.
 */
public final class PlaybackCallback implements p_2 {
    public final int action;
    public final Object target;
    public final Object extra;

    public PlaybackCallback(Object obj, int i, Object obj2) {
        this.action = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.action) {
            case 0: {
                MediaItemsWithStartPosition mediaItems = (MediaItemsWithStartPosition) obj;
                ShuffleOrderState shuffleOrderState = (ShuffleOrderState) obj2;
                JalvaroPlaybackService jalvaroPlaybackService = (JalvaroPlaybackService) this.target;
                MediaController playerController = jalvaroPlaybackService.player;
                h_2.b(playerController);
                // The shuffle factory is installed before the future settles, including when it
                // settles with a failure.
                jalvaroPlaybackService.shuffleOrderFactory = shuffleOrderState.indices == null
                        ? new ShuffleOrderFactory(0, playerController, shuffleOrderState)
                        : new ShuffleOrderFactory(1, playerController, shuffleOrderState);
                n_2 future = (B_2) this.extra;
                // Only a non-empty item list completes the future normally. Null fails with
                // NullPointerException and an empty list with IndexOutOfBoundsException.
                if (mediaItems == null) {
                    future.m(new NullPointerException("null MediaItemsWithStartPosition, see former logs for root cause"));
                } else if (!mediaItems.mediaItems.isEmpty()) {
                    future.l(mediaItems);
                } else {
                    future.m(new IndexOutOfBoundsException("LastPlayedManager restored empty MediaItemsWithStartPosition"));
                }
                return i_2.c;
            }
            default: {
                PlayerBinding playerBinding = (PlayerBinding) obj;
                q_2 callback = (q_2) obj2;
                // Any other action treats target as the player controller and extra as a
                // LifecycleHolder.
                androidx.lifecycle.y_2 lifecycle = ((LifecycleHolder) this.extra).lifecycle;
                callback.e(playerBinding, (MediaController) this.target, lifecycle);
                return i_2.c;
            }
        }
    }
}
