/*
 * Builds the mini player views in its constructor and then reacts to controller callbacks. attach
 * registers the sheet as a listener of the controller. onMediaItemChanged loads the title and
 * cover, onIsPlayingChanged switches the play label and the wave, and onEvents recomputes the
 * progress. The static click handlers take the controller from the MainActivity context and do
 * nothing while it is null. setVisible and onSizeChanged both request insets again so the content
 * padding can follow.
 */
package org.jalvaro.player.ui.components;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.Futures;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.R;

import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;
import app.callback.PlaybackCallback;
import app.lyrics.PlaybackFunction;
import app.player.AttachResult;
import app.profile.CallbackAdapter;
import coil3.RealImageLoader;
import coil3.SingletonImageLoader;
import coil3.request.ImageRequest;
import app.player.widget.BottomSheetClickListener;
import app.player.widget.WaveProgressView;

/**
 * The player sheet under the screens: the progress, the current title and the previous, play and
 * next buttons, and the cover of the current item; a click on it expands it, and while expanded its
 * full sheet shows the cover large. It follows the controller it is attached to. visible is
 * whether it shows, sheetHeight its height once laid out; the main activity pads its content by
 * that height while it shows.
 */
public class PlayerBottomSheet extends FrameLayout implements PlaybackCallback, Player.Listener {
    /**
     * Boxed and starts as TRUE; setVisible keeps it in step with the view's visibility.
     */
    public Boolean visible = Boolean.TRUE;
    /**
     * Null until the first onSizeChanged, after which it holds the latest laid-out height in
     * pixels.
     */
    public Integer sheetHeight;
    public final BottomSheetBehavior behavior = new BottomSheetBehavior(this);
    public final TextView titleView;
    public final TextView playPauseButton;
    public final WaveProgressView progressView;
    public final ImageView artworkView;
    public final FullBottomSheet fullSheet;

    public PlayerBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.player_sheet, this);
        this.titleView = findViewById(R.id.title);
        this.playPauseButton = findViewById(R.id.play_pause);
        this.progressView = findViewById(R.id.progress);
        // Starts flat until onIsPlayingChanged reports playback.
        this.progressView.config.scale = 0;
        // 48 dp converted to pixels, for example 144 on a screen with density 3.0.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        this.artworkView = new ImageView(context);
        ((ViewGroup) this.titleView.getParent()).addView(this.artworkView, 0, new LinearLayout.LayoutParams(size, size));
        this.fullSheet = new FullBottomSheet(context);
        this.fullSheet.addView(new ImageView(context));
        // Hidden until the sheet expands; the callback below toggles it.
        this.fullSheet.setVisibility(View.GONE);
        ((ViewGroup) getChildAt(0)).addView(this.fullSheet);
        // 3 is BottomSheetBehavior.STATE_EXPANDED.
        this.behavior.addBottomSheetCallback((sheet, state) -> this.fullSheet.setVisibility(state == 3 ? View.VISIBLE : View.GONE));
        setOnClickListener(new BottomSheetClickListener(this, 0));
        this.playPauseButton.setOnClickListener(new BottomSheetClickListener(this, 1));
        findViewById(R.id.next).setOnClickListener(new BottomSheetClickListener(this, 2));
        findViewById(R.id.previous).setOnClickListener(new BottomSheetClickListener(this, 3));
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        setVisibility(visible ? View.VISIBLE : View.GONE);
        // Insets are requested again so the content padding follows the new visibility.
        requestApplyInsets();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored before insets are requested, so the new height is available when they are
        // applied.
        this.sheetHeight = h;
        // Posted so the request runs after the current layout pass rather than inside it.
        post(this::requestApplyInsets);
    }

    private static MediaController controller(PlayerBottomSheet sheet) {
        // The context must be a MainActivity, or the cast throws ClassCastException.
        return ((MainActivity) sheet.getContext()).playbackController();
    }

    public static void onPlayPauseClick(PlayerBottomSheet sheet, View view) {
        MediaController controller = controller(sheet);
        if (controller == null) {
            return;
        }
        // The toggle uses playWhenReady, not isPlaying, so an item that is set to play but still
        // buffering is paused.
        if (controller.getPlayWhenReady()) {
            controller.pause();
        } else {
            controller.play();
        }
    }

    public static void onNextClick(PlayerBottomSheet sheet, View view) {
        MediaController controller = controller(sheet);
        if (controller != null) {
            controller.seekToNextMediaItem();
        }
    }

    public static void onPreviousClick(PlayerBottomSheet sheet, View view) {
        MediaController controller = controller(sheet);
        if (controller != null) {
            controller.seekToPreviousMediaItem();
        }
    }

    @Override
    public void attach(AttachResult result, MediaController controller, androidx.lifecycle.LifecycleRegistry lifecycle) {
        // Adding the sheet as a listener makes onEvents and the other callbacks follow this
        // controller; result is then marked handled.
        controller.addListener(this);
        result.handled = true;
    }

    @Override
    public Object onCommand(MediaController controller, SessionCommand command, Bundle args) {
        // Every custom command completes at once with the fixed result code -6, and neither
        // command nor args is read.
        return Futures.immediateFuture(new SessionResult(-6));
    }

    @Override
    public void onMediaItemChanged(int index, app.playback.MusicFile metadata) {
        // A null metadata shows the nothing-playing text instead.
        this.titleView.setText(metadata != null ? metadata.title : getContext().getString(R.string.nothing_playing));
        // The cover comes through the image loader to this sheet's image roles (setArtwork).
        ImageRequest.Builder request = new ImageRequest.Builder(getContext());
        // Only TrackMetadata carries a cover URI; any other metadata leaves data null.
        request.data = metadata instanceof media.TrackMetadata ? ((media.TrackMetadata) metadata).artworkUri : null;
        request.listener = new CallbackAdapter(0, this);
        ((RealImageLoader) SingletonImageLoader.get(getContext())).enqueue(request.build());
        // The same data goes to the full sheet, with a builder step that targets its first child,
        // the ImageView added in the constructor.
        new PlaybackFunction(2, this.fullSheet).invoke(request.data, (kotlin.jvm.functions.Function1) builder -> ((ImageRequest.Builder) builder).target = (ImageView) this.fullSheet.getChildAt(0));
    }

    // The wave is full while playing and flat while paused.
    @Override
    public void onIsPlayingChanged(int index, boolean isPlaying) {
        this.playPauseButton.setText(isPlaying ? R.string.pause : R.string.play);
        this.progressView.config.scale = isPlaying ? 1 : 0;
        // invalidate redraws the wave so the new scale shows at once.
        this.progressView.invalidate();
    }

    // The progress is the position in the current item over its duration.
    @Override
    public void onEvents(Player player) {
        int index = player.getCurrentMediaItemIndex();
        // An index at or beyond the item count, as with an empty queue, gives no item and so zero
        // progress.
        Object item = index < player.getMediaItemCount() ? player.getMediaItemAt(index) : null;
        // Duration is the Duration extra that Helpers.loadLibrary stored; Bundle.getLong returns 0
        // when the key is absent.
        long duration = item instanceof MediaItem && ((MediaItem) item).metadata != null
                ? ((MediaItem) item).metadata.extras.getLong("Duration") : 0;
        // For example, position 30000 of duration 120000 gives 0.25; the clamp holds a position
        // past the end at 1, and a zero duration shows 0 without dividing.
        this.progressView.setProgress(duration > 0 ? Math.max(0, Math.min(1, player.getCurrentPosition() / (float) duration)) : 0);
    }
}
