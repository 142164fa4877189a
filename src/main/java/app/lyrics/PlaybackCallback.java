/*
 * A two-argument callback whose action picks one of two behaviours. Action 0 installs a
 * shuffle-order factory on the playback service and then completes a SettableFuture with the
 * restored media items. Any other action forwards its arguments, together with the stored
 * MediaController and a lifecycle, to a three-argument callback. target and extra are untyped, so
 * each constructor call must pass objects that match the action, or invoke fails with
 * ClassCastException.
 */
package app.lyrics;

import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition;

import app.player.PlayerBinding;
import app.player.ShuffleOrderFactory;
import app.player.ShuffleOrderState;
import app.ui.LifecycleHolder;

import com.google.common.util.concurrent.SettableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jalvaro.player.logic.services.JalvaroPlaybackService;

public final class PlaybackCallback implements Function2<Object, Object, Object> {
    public final int action;
    public final Object target;
    public final Object extra;

    public PlaybackCallback(Object obj, int i, Object obj2) {
        this.action = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.action) {
            case 0: {
                MediaItemsWithStartPosition mediaItems = (MediaItemsWithStartPosition) obj;
                ShuffleOrderState shuffleOrderState = (ShuffleOrderState) obj2;
                JalvaroPlaybackService jalvaroPlaybackService = (JalvaroPlaybackService) this.target;
                MediaController playerController = jalvaroPlaybackService.player;
                // Throws NullPointerException when the service has no player yet.
                Intrinsics.checkNotNull(playerController);
                // Factory mode 0 is chosen when the restored state has no indices, and mode 1
                // otherwise. The factory is replaced before the future is completed, even when
                // completion fails below.
                jalvaroPlaybackService.shuffleOrderFactory = shuffleOrderState.indices == null
                        ? new ShuffleOrderFactory(0, playerController, shuffleOrderState)
                        : new ShuffleOrderFactory(1, playerController, shuffleOrderState);
                SettableFuture future = (SettableFuture) this.extra;
                // The future fails with NullPointerException for a null result and with
                // IndexOutOfBoundsException for an empty item list. Only a non-empty list
                // completes it normally.
                if (mediaItems == null) {
                    future.setException(new NullPointerException("null MediaItemsWithStartPosition, see former logs for root cause"));
                } else if (!mediaItems.mediaItems.isEmpty()) {
                    future.set(mediaItems);
                } else {
                    future.setException(new IndexOutOfBoundsException("LastPlayedManager restored empty MediaItemsWithStartPosition"));
                }
                return Unit.INSTANCE;
            }
            default: {
                PlayerBinding playerBinding = (PlayerBinding) obj;
                Function3 callback = (Function3) obj2;
                // In this branch, extra must be a LifecycleHolder and target a MediaController.
                androidx.lifecycle.LifecycleRegistry lifecycle = ((LifecycleHolder) this.extra).lifecycle;
                callback.invoke(playerBinding, (MediaController) this.target, lifecycle);
                return Unit.INSTANCE;
            }
        }
    }
}
