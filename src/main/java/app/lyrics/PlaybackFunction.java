/*
 * Restore mode installs the shuffle-order factory and loads the restored items into the session's
 * player. It then posts a PlaybackRunnable that prepares the player and marks the
 * LastPlayedManager active; PlaybackRunnable action 1 hands this mode to LastPlayedSaver.
 * Comparator mode orders items by whether ListState.lookup resolves them before deferring to the
 * list's comparator. Image mode replaces any running cover request on the bottom sheet with a new
 * one.
 */
package app.lyrics;

import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition;

import android.os.Handler;

import app.media.LastPlayedManager;
import app.player.ShuffleOrderFactory;
import app.player.ShuffleOrderState;
import app.ui2.ListState;
import app.ui2.SortComparator;

import coil3.ImageLoader;
import coil3.RealImageLoader;
import coil3.SingletonImageLoader;
import coil3.request.Disposable;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests;
import coil3.size.Scale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jalvaro.player.R;
import org.jalvaro.player.logic.services.JalvaroPlaybackService;
import org.jalvaro.player.ui.components.FullBottomSheet;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.common.Player;

/**
 * The action picks the behaviour of invoke. 0 restores playback on the service, 1 compares two
 * ListState items, and any other value loads an image into a FullBottomSheet.
 */
public final class PlaybackFunction implements Function2<Object, Object, Object> {
    public final int action;
    public final Object target;

    public PlaybackFunction(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.action) {
            case 0: {
                ShuffleOrderFactory shuffleOrderFactory;
                MediaItemsWithStartPosition mediaItems = (MediaItemsWithStartPosition) obj;
                ShuffleOrderState shuffleOrderState = (ShuffleOrderState) obj2;
                JalvaroPlaybackService jalvaroPlaybackService = (JalvaroPlaybackService) this.target;
                // The whole restore is skipped when the service has no media session, so the
                // factory, the player's items and the active flag stay as they were.
                if (jalvaroPlaybackService.mediaSession != null) {
                    MediaController playerController = jalvaroPlaybackService.player;
                    Intrinsics.checkNotNull(playerController);
                    if (shuffleOrderState.indices == null) {
                        shuffleOrderFactory = new ShuffleOrderFactory(0, playerController, shuffleOrderState);
                    } else {
                        shuffleOrderFactory = new ShuffleOrderFactory(1, playerController, shuffleOrderState);
                    }
                    jalvaroPlaybackService.shuffleOrderFactory = shuffleOrderFactory;
                    // A null item list still falls through to marking the manager active, but no
                    // items are set and no prepare is posted.
                    if (mediaItems != null) {
                        try {
                            MediaSession mediaSession = jalvaroPlaybackService.mediaSession;
                            if (mediaSession != null) {
                                Player player = mediaSession.getPlayer();
                                if (player != null) {
                                    player.setMediaItems(mediaItems.mediaItems, mediaItems.startIndex, mediaItems.startPositionMs);
                                }
                            }
                        } catch (IllegalSeekPositionException unused) {
                            // ignored, playback is still resumed below
                        }
                        Handler handler = jalvaroPlaybackService.handler;
                        if (handler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("handler");
                            throw null;
                        }
                        // Action 3 runs prepare on the handler's thread, after setMediaItems has
                        // returned or its seek error has been swallowed.
                        handler.post(new PlaybackRunnable(3, jalvaroPlaybackService));
                    }
                    LastPlayedManager lastPlayedManager = jalvaroPlaybackService.lastPlayedManager;
                    if (lastPlayedManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lastPlayedManager");
                        throw null;
                    }
                    // Set for every restore that reaches this point, with or without items.
                    lastPlayedManager.active = true;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int i3;
                ListState listState = (ListState) this.target;
                // Items that lookup cannot resolve sort before those it can. lookup(obj) null with
                // lookup(obj2) non-null gives -1, and the reverse gives 1.
                if (listState.lookup(obj) == null && listState.lookup(obj2) != null) {
                    i3 = -1;
                } else if (listState.lookup(obj) == null || listState.lookup(obj2) != null) {
                    SortComparator sortComparator = listState.comparator;
                    i3 = sortComparator != null ? sortComparator.delegate.compare(obj, obj2) : 0;
                } else {
                    i3 = 1;
                }
                // The int is autoboxed to an Integer as the Object result.
                return i3;
            }
            default: {
                Function1 configure = (Function1) obj2;
                FullBottomSheet fullBottomSheet = (FullBottomSheet) this.target;
                Disposable imageDisposable = fullBottomSheet.imageDisposable;
                // Cancels the previous load so that only the newest request targets this sheet.
                if (imageDisposable != null) {
                    imageDisposable.dispose();
                }
                ImageLoader imageLoader = SingletonImageLoader.get(fullBottomSheet.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(fullBottomSheet.getContext());
                builder.data = obj;
                builder.scale = Scale.FILL;
                // configure runs before placeholder and allowHardware are set, so those calls
                // override the same settings made inside configure.
                configure.invoke(builder);
                ImageRequests.placeholder(builder, R.drawable.cover_display_details_default);
                k2.Helpers.crossfade(builder);
                ImageRequests.allowHardware(builder, false);
                ImageRequest request = builder.build();
                // The cast requires the singleton loader to be a RealImageLoader. The returned
                // Disposable is kept so the next call can cancel this request.
                fullBottomSheet.imageDisposable = ((RealImageLoader) imageLoader).enqueue(request);
                return Unit.INSTANCE;
            }
        }
    }
}
