// Stands in for media3 session's MediaSession: it holds the player, the connected controllers and
// its callback. Its binder, which its service hands out, gives controllers in this process the
// session itself. It holds its implementation's handler (DispatcherHolder) and plays a restored
// queue handed to it (app.session.Callback). On each item change it asks its bitmap loader for the
// item's cover and, as media3's notification provider does, posts the media notification with it
// through LastPlayedManager's bitmap role.
package androidx.media3.session;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.media3.common.Player;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.media.LastPlayedManager;
import app.notification.NotificationBuilder;
import app.session.BitmapEntry;
import app.session.BitmapTarget;
import app.session.Dispatcher;
import app.session.DispatcherHolder;
import app.session.ExecutorHolder;
import bitmaps.ArtworkLoader;

public class MediaSession extends DispatcherHolder implements IMediaSession, app.session.Callback, Player.Listener {
    /** The session's callback; its resumption gives the items to play when play finds none. */
    public interface Callback {
        ListenableFuture<MediaItemsWithStartPosition> onPlaybackResumption(MediaSession session);
    }

    /** media3's MediaSession.MediaItemsWithStartPosition: the items, the start index and position (ms). */
    public static final class MediaItemsWithStartPosition {
        public final List mediaItems;
        public final int startIndex;
        public final long startPositionMs;

        public MediaItemsWithStartPosition(List mediaItems, int startIndex, long startPositionMs) {
            this.mediaItems = mediaItems;
            this.startIndex = startIndex;
            this.startPositionMs = startPositionMs;
        }
    }

    public final Player player;
    public final Callback callback;
    public final List<MediaController> controllers = new ArrayList<>();
    private final Context context;
    /** media3's MediaSession.Builder.setBitmapLoader. */
    public ArtworkLoader bitmapLoader;
    private final Binder binder = new Binder();

    public MediaSession(Context context, Player player, Callback callback) {
        // Always posts on the main looper, where media3's session uses the player's application
        // looper.
        super(new Dispatcher(new Handler(Looper.getMainLooper())));
        this.context = context;
        this.player = player;
        this.callback = callback;
        this.binder.attachInterface(this, IMediaSession.Stub.DESCRIPTOR);
        player.addListener(this);
    }

    /** Posts the media notification (media3's id and channel) with the new item's title and cover. */
    @Override
    public void onMediaItemChanged(int index, app.playback.MusicFile metadata) {
        ListenableFuture cover = this.bitmapLoader != null && metadata instanceof media.TrackMetadata
                ? this.bitmapLoader.loadImageFromRequest((media.TrackMetadata) metadata) : null;
        // With no loader or no track metadata no notification is posted, where media3's provider
        // posts it without a cover.
        if (cover == null) {
            return;
        }
        NotificationManager manager = this.context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("default_channel_id", "Now playing", NotificationManager.IMPORTANCE_LOW));
        NotificationBuilder builder = new NotificationBuilder(this.context, "default_channel_id");
        builder.setSmallIcon(android.R.drawable.ic_media_play).setContentTitle(metadata.title);
        Executor main = this.context.getMainExecutor();
        BitmapEntry post = (id, notification) -> manager.notify(id, notification.notification);
        Futures.addCallback(cover, new LastPlayedManager(builder, new BitmapTarget(new ExecutorHolder(main), 1001, post)), main);
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public Player getPlayer() {
        return this.player;
    }

    public void broadcastCustomCommand(SessionCommand command, Bundle args) {
        for (MediaController controller : new ArrayList<>(this.controllers)) {
            if (controller.listener != null) {
                controller.listener.onCustomCommand(controller, command, args);
            }
        }
    }

    /**
     * Play; an empty player first asks the callback for the items to resume, and an ended one is
     * first sought to its default position.
     */
    public void onPlayRequested() {
        if (this.player.getMediaItemCount() > 0 || this.callback == null) {
            // State 4 is Player.STATE_ENDED; an idle player is not prepared here, unlike media3's
            // play handling, which prepares it before play.
            if (this.player.getPlaybackState() == 4) {
                this.player.seekToDefaultPosition();
            }
            this.player.play();
            return;
        }
        // As media3 does, the resumed queue comes back through LastPlayedManager's restored-queue role.
        Futures.addCallback(this.callback.onPlaybackResumption(this), new LastPlayedManager(this, this, false), Runnable::run);
    }

    @Override
    public void play(MediaItemsWithStartPosition queue) {
        this.player.setMediaItems(queue.mediaItems, queue.startIndex, queue.startPositionMs);
        this.player.prepare();
        this.player.play();
    }

    /**
     * Only releases the controllers; the session stays the player's listener, whereas media3's
     * release also detaches from the player.
     */
    public void release() {
        for (MediaController controller : new ArrayList<>(this.controllers)) {
            controller.release();
        }
    }
}
