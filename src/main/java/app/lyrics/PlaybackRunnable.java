/*
 * A Runnable whose action selects one service task: pause the player (0), launch a background
 * restore of the last played state (1), save that state (2 and any value other than 0, 1 and 3),
 * or prepare the player (3). PlaybackFunction posts action 3 after loading restored items, and
 * action 1 hands PlaybackFunction's restore mode to LastPlayedSaver. Each run reads the service's
 * fields as they are at that moment.
 */
package app.lyrics;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.session.MediaController;

import app.media.LastPlayedManager;
import app.player.LastPlayedSaver;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.jalvaro.player.logic.services.JalvaroPlaybackService;

public final class PlaybackRunnable implements Runnable {
    public final int action;
    public final JalvaroPlaybackService service;

    public PlaybackRunnable(int action, JalvaroPlaybackService jalvaroPlaybackService) {
        this.action = action;
        this.service = jalvaroPlaybackService;
    }

    @Override
    public final void run() {
        LastPlayedManager lastPlayedManager;
        LastPlayedManager lastPlayedManager2;
        switch (this.action) {
            case 0:
                JalvaroPlaybackService jalvaroPlaybackService = this.service;
                MediaController playerController = jalvaroPlaybackService.player;
                // Throws NullPointerException when no player exists. The pause happens before the
                // service's l is called with null.
                Intrinsics.checkNotNull(playerController);
                playerController.pause();
                jalvaroPlaybackService.l(null);
                return;
            case 1:
                JalvaroPlaybackService jalvaroPlaybackService2 = this.service;
                // Without a media session, no coroutine is launched.
                if (jalvaroPlaybackService2.mediaSession != null) {
                    LastPlayedManager lastPlayedManager3 = jalvaroPlaybackService2.lastPlayedManager;
                    // The manager is checked on the calling thread, so an uninitialized manager
                    // fails here rather than inside the coroutine.
                    if (lastPlayedManager3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lastPlayedManager");
                        throw null;
                    }
                    PlaybackFunction playbackFunction = new PlaybackFunction(0, jalvaroPlaybackService2);
                    // Each run creates a new scope on Dispatchers.Default, so the launched job has
                    // its own scope rather than one held by the service.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new LastPlayedSaver(lastPlayedManager3, playbackFunction, null));
                    return;
                }
                return;
            case 2:
                lastPlayedManager = this.service.lastPlayedManager;
                if (lastPlayedManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lastPlayedManager");
                    throw null;
                }
                lastPlayedManager.saveLastPlayed();
                return;
            case 3:
                MediaController playerController2 = this.service.player;
                // A missing player is skipped without error here, unlike in action 0.
                if (playerController2 != null) {
                    playerController2.prepare();
                    return;
                }
                return;
            default:
                // The same save as action 2.
                lastPlayedManager2 = this.service.lastPlayedManager;
                if (lastPlayedManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lastPlayedManager");
                    throw null;
                }
                lastPlayedManager2.saveLastPlayed();
                return;
        }
    }
}
