package app.lyrics;

import C2.i_2;

import O2.l_2;
import O2.p_2;

import P2.h_2;

import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition;

import android.os.Handler;

import app.media.LastPlayedManager;
import app.player.ShuffleOrderFactory;
import app.player.ShuffleOrderState;
import app.ui2.ListState;
import app.ui2.SortComparator;

import o1.k_2;
import o1.r;
import o1.v_2;

import org.jalvaro.player.logic.services.JalvaroPlaybackService;
import org.jalvaro.player.ui.components.FullBottomSheet;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.common.Player;

import w1.j;

/**
 * The action picks the behaviour of h. 0 restores playback on the service, 1 compares two
 * ListState items, and any other value loads an image into a FullBottomSheet.
 */
public final class PlaybackFunction implements p_2 {
    public final int action;
    public final Object target;

    public PlaybackFunction(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.action) {
            case 0: {
                ShuffleOrderFactory shuffleOrderFactory;
                MediaItemsWithStartPosition mediaItems = (MediaItemsWithStartPosition) obj;
                ShuffleOrderState shuffleOrderState = (ShuffleOrderState) obj2;
                JalvaroPlaybackService jalvaroPlaybackService = (JalvaroPlaybackService) this.target;
                // The whole restore is skipped when the service has no media session.
                if (jalvaroPlaybackService.mediaSession != null) {
                    MediaController playerController = jalvaroPlaybackService.player;
                    h_2.b(playerController);
                    // Factory mode 0 is used when no saved shuffle indices exist. Mode 1 rebuilds
                    // from the saved ones.
                    if (shuffleOrderState.indices == null) {
                        shuffleOrderFactory = new ShuffleOrderFactory(0, playerController, shuffleOrderState);
                    } else {
                        shuffleOrderFactory = new ShuffleOrderFactory(1, playerController, shuffleOrderState);
                    }
                    jalvaroPlaybackService.shuffleOrderFactory = shuffleOrderFactory;
                    // With null items the playlist is left untouched and nothing is posted, but
                    // the manager below is still marked active.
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
                            h_2.h("handler");
                            throw null;
                        }
                        // Resumes through PlaybackRunnable action 3 on the handler thread. It is
                        // posted even when setting the items failed.
                        handler.post(new PlaybackRunnable(3, jalvaroPlaybackService));
                    }
                    LastPlayedManager lastPlayedManager = jalvaroPlaybackService.lastPlayedManager;
                    if (lastPlayedManager == null) {
                        h_2.h("lastPlayedManager");
                        throw null;
                    }
                    // Set on every restore while a session exists, whether or not items were
                    // given.
                    lastPlayedManager.active = true;
                }
                return i_2.c;
            }
            case 1: {
                int i3;
                ListState listState = (ListState) this.target;
                // Items without a lookup entry sort before items with one. Returns -1 when only
                // obj lacks an entry and 1 when only obj2 does.
                if (listState.lookup(obj) == null && listState.lookup(obj2) != null) {
                    i3 = -1;
                } else if (listState.lookup(obj) == null || listState.lookup(obj2) != null) {
                    SortComparator sortComparator = listState.comparator;
                    // When both items agree on having an entry, the comparator decides. With no
                    // comparator they count as equal.
                    i3 = sortComparator != null ? sortComparator.delegate.compare(obj, obj2) : 0;
                } else {
                    i3 = 1;
                }
                return i3;
            }
            default: {
                l_2 configure = (l_2) obj2;
                FullBottomSheet fullBottomSheet = (FullBottomSheet) this.target;
                w1.b_2 imageDisposable = fullBottomSheet.imageDisposable;
                // The previous request is disposed first, so only one image load is held per
                // sheet.
                if (imageDisposable != null) {
                    imageDisposable.b();
                }
                k_2 imageLoader = v_2.a(fullBottomSheet.getContext());
                w1.f_2 builder = new w1.f_2(fullBottomSheet.getContext());
                builder.c = obj;
                builder.w = x1.h_2.FILL;
                configure.b(builder);
                w1.k_2.b(builder, 2131230902);
                k2.f_2.u(builder);
                w1.k_2.a(builder);
                j request = builder.a();
                // Keeping the disposable lets the next call cancel this request.
                fullBottomSheet.imageDisposable = ((r) imageLoader).b(request);
                return i_2.c;
            }
        }
    }
}
