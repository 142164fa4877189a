// Stands in for media3's player engine (ExoPlayerImpl): it keeps a real queue, playback state,
// listeners and the shuffle order it is given. A MIDI item plays through the renderers: on a playback
// thread, as media3's decoder audio renderer does, its samples go to the renderer's decoder and the
// PCM to the audio sink (no sound device). Other items play no sound. Only the members called so far.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import app.decoder.InputBuffer;
import app.decoder.OutputBuffer;
import app.extractor.MidiExtractor;
import app.extractor.SampleQueue;
import app.synth2.SynthDecoder;
import audio.AudioSink;
import audio.SoundProcessor;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import shuffle.ShuffleOrder;

public class ExoPlayerImpl implements ExoPlayer, engine.PlaybackController, engine.PlayerControl {
    public final List<Object> items = new ArrayList<>();
    public final List<Player.Listener> listeners = new ArrayList<>();
    public int playbackState = 1;
    public ShuffleOrder shuffleOrder;

    public void moveMediaItem(int currentIndex, int newIndex) {
        moveMediaItems(currentIndex, currentIndex + 1, newIndex);
    }

    // As media3 does: [fromIndex, toIndex) is lifted out and put back starting at newIndex; the
    // current index follows the playing item, and listeners hear of the change.
    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
        // A toIndex past the end throws IndexOutOfBoundsException from subList; media3 clamps it
        // to the item count.
        List<Object> range = this.items.subList(fromIndex, toIndex);
        List<Object> moved = new ArrayList<>(range);
        range.clear();
        int at = Math.min(newIndex, this.items.size());
        this.items.addAll(at, moved);
        if (this.currentIndex >= fromIndex && this.currentIndex < toIndex) {
            this.currentIndex += at - fromIndex;
        } else {
            this.currentIndex -= this.currentIndex >= toIndex ? moved.size() : 0;
            this.currentIndex += this.currentIndex >= at ? moved.size() : 0;
        }
        notifyListeners();
    }

    public int getPlaybackState() {
        return this.playbackState;
    }

    public void removeListener(Player.Listener listener) {
        this.listeners.remove(listener);
    }

    public void setShuffleOrder(ShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
    }

    public int getMediaItemCount() {
        return this.items.size();
    }

    // Play state, as a session and its controllers use it.
    public volatile boolean playWhenReady;
    public androidx.media3.common.Tracks currentTracks = new androidx.media3.common.Tracks(new ArrayList<>());

    public void addListener(Player.Listener listener) {
        this.listeners.add(listener);
    }

    public void pause() {
        this.playWhenReady = false;
        notifyListeners();
    }

    public void prepare() {
        // Goes straight to ready (3); media3 buffers (2) first and turns ready once the media has
        // loaded.
        this.playbackState = this.items.isEmpty() ? 4 : 3;
        notifyListeners();
    }

    public void play() {
        this.playWhenReady = true;
        notifyListeners();
    }

    public void setMediaItems(List items, int startIndex, long startPositionMs) {
        this.items.clear();
        this.items.addAll(items);
        // startIndex has no range check; media3 throws IllegalSeekPositionException for an index
        // outside non-empty new items.
        this.currentIndex = startIndex;
        this.positionMs = startPositionMs;
        // New items drop the order given for the old ones (media3 makes a new one for them); an
        // engine already prepared (ready or ended) readies again by itself.
        this.shuffleOrder = null;
        // An idle engine (1) leaves idle here, going to 2, or to 4 with no items; media3 keeps an
        // idle player idle until prepare.
        this.playbackState = items.isEmpty() ? 4 : this.playbackState > 2 ? 3 : 2;
        notifyListeners();
    }

    // A seek to the start of the item at index: listeners hear of it as a discontinuity of reason 1.
    // As in media3, a seek readies an ended engine again.
    private void seekTo(int index) {
        if (this.playback != null && this.playback.item == this.items.get(index)) {
            this.playback.seekUs = 0;
        }
        this.currentIndex = index;
        this.positionMs = 0;
        // Ready stays ready and ended becomes ready here; media3 moves a ready or ended player to
        // buffering (2) on a seek.
        this.playbackState = this.playbackState == 4 && !this.items.isEmpty() ? 3 : this.playbackState;
        for (Player.Listener listener : new ArrayList<>(this.listeners)) {
            listener.onPositionDiscontinuity(new Player.PositionInfo(), new Player.PositionInfo(), 1);
        }
        notifyListeners();
    }

    public void seekToDefaultPosition() {
        seekTo(this.currentIndex);
    }

    public void seekToDefaultPosition(int index) {
        seekTo(index);
    }

    // Next and previous as media3 finds them: in the shuffle order while shuffle mode is on, else in
    // the queue; past the end only with repeat mode all (2), to the other end.
    public void seekToNextMediaItem() {
        // With shuffle mode on and no order set (setMediaItems clears it), this throws
        // NullPointerException; media3 always holds an order for its items.
        int next = this.shuffleModeEnabled ? this.shuffleOrder.getNextIndex(this.currentIndex)
                : this.currentIndex + 1 < this.items.size() ? this.currentIndex + 1 : -1;
        if (next == -1 && this.repeatMode == 2) {
            next = this.shuffleModeEnabled ? this.shuffleOrder.getFirstIndex() : this.items.isEmpty() ? -1 : 0;
        }
        if (next != -1) {
            seekTo(next);
        }
    }

    public void seekToPreviousMediaItem() {
        int previous = this.shuffleModeEnabled ? this.shuffleOrder.getPreviousIndex(this.currentIndex) : this.currentIndex - 1;
        if (previous == -1 && this.repeatMode == 2) {
            previous = this.shuffleModeEnabled ? this.shuffleOrder.getLastIndex() : this.items.size() - 1;
        }
        if (previous != -1) {
            seekTo(previous);
        }
    }

    // What the listeners were last told of: the current item, the state and whether it played.
    private Object toldItem;
    private int toldState = 1;
    private boolean toldPlaying;

    public void notifyListeners() {
        render();
        Object item = this.currentIndex < this.items.size() ? this.items.get(this.currentIndex) : null;
        boolean playing = this.playWhenReady && this.playbackState == 3;
        boolean itemChanged = item != this.toldItem;
        boolean stateChanged = this.playbackState != this.toldState;
        boolean playingChanged = playing != this.toldPlaying;
        this.toldItem = item;
        this.toldState = this.playbackState;
        this.toldPlaying = playing;
        // Each listener hears all of its callbacks before the next listener hears any; media3
        // sends each event to every listener in turn.
        for (Player.Listener listener : new ArrayList<>(this.listeners)) {
            if (itemChanged) {
                listener.onMediaItemChanged(this.currentIndex, item instanceof MediaItem ? ((MediaItem) item).metadata : null);
            }
            if (stateChanged) {
                listener.onPlaybackStateChanged(this.playbackState);
            }
            if (playingChanged) {
                listener.onIsPlayingChanged(this.currentIndex, playing);
            }
            // Called on every notify, even when nothing changed; media3 calls onEvents only after
            // some event.
            listener.onEvents(this);
        }
    }

    public boolean getPlayWhenReady() {
        return this.playWhenReady;
    }

    // Where playback stands (item index, position in ms), its modes and playback parameters, as the
    // last-played state reads and sets them.
    public int currentIndex;
    public long positionMs;
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public app.playback.MediaSource mediaSource = new engine.MediaSource(1f, 1f);

    public Object getMediaItemAt(int index) {
        return this.items.get(index);
    }

    public int getCurrentMediaItemIndex() {
        return this.currentIndex;
    }

    /**
     * Gives the position of the last start or seek; it does not advance while playing, as media3's
     * does.
     */
    public long getCurrentPosition() {
        return this.positionMs;
    }

    public int getRepeatMode() {
        return this.repeatMode;
    }

    public boolean getShuffleModeEnabled() {
        return this.shuffleModeEnabled;
    }

    public app.playback.MediaSource getMediaSource() {
        return this.mediaSource;
    }

    public void register(Player.Listener listener) {
        addListener(listener);
    }

    public void unregister(Player.Listener listener) {
        removeListener(listener);
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        notifyListeners();
    }

    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
        notifyListeners();
    }

    public void setMediaSource(engine.MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        notifyListeners();
    }

    // The renderers (PlayerImpl gives the builder's), the audio sink and the current item's playback.
    public SoundProcessor[] renderers = {};
    public final AudioSink audioSink = new AudioSink();
    private Playback playback;

    /** Stops the playback of an item no longer current and ready; starts one that a renderer plays. */
    private void render() {
        Object item = this.playbackState == 3 && this.currentIndex < this.items.size()
                ? this.items.get(this.currentIndex) : null;
        if (this.playback != null && this.playback.item != item) {
            this.playback.stopped = true;
            this.playback = null;
        }
        if (this.playback != null || !(item instanceof MediaItem) || ((MediaItem) item).source == null) {
            return;
        }
        app.media.PlaybackSource source = ((MediaItem) item).source;
        String mimeType = source.mimeType != null ? source.mimeType
                : source.uri.toString().toLowerCase().endsWith(".mid") ? "audio/midi" : null;
        for (SoundProcessor renderer : this.renderers) {
            if (renderer.supports(mimeType)) {
                this.playback = new Playback(item, renderer, source.uri.getPath(), this.positionMs);
                this.playback.start();
                return;
            }
        }
    }

    /** Stops the playback thread, and with it the decoder's. */
    public void release() {
        this.renderers = new SoundProcessor[0];
        if (this.playback != null) {
            this.playback.stopped = true;
            this.playback = null;
        }
    }

    // On the main looper: the played item has ended, so the next one plays or the player has ended.
    private void ended(Playback ended) {
        if (ended != this.playback) {
            return;
        }
        this.playback = null;
        // Moves to the next queue index whatever the repeat and shuffle modes; media3 follows
        // both, repeating or wrapping as they are set.
        if (this.currentIndex + 1 < this.items.size()) {
            this.currentIndex++;
        } else {
            this.playbackState = 4;
        }
        notifyListeners();
    }

    private final class Playback extends Thread {
        final Object item;
        final SoundProcessor renderer;
        final String path;
        volatile long seekUs;
        volatile boolean stopped;

        Playback(Object item, SoundProcessor renderer, String path, long positionMs) {
            super("Playback");
            this.item = item;
            this.renderer = renderer;
            this.path = path;
            this.seekUs = positionMs > 0 ? positionMs * 1000 : -1;
        }

        @Override
        public void run() {
            SynthDecoder decoder = this.renderer.createDecoder();
            try {
                SampleQueue queue = new SampleQueue();
                MidiExtractor.read(Files.readAllBytes(Paths.get(this.path)), queue);
                int next = 0;
                while (!this.stopped) {
                    long seekUs = this.seekUs;
                    if (seekUs >= 0) {
                        // A seek flushes the decoder (its next buffer rebuilds the synthesizer); the
                        // samples go again from the first, those before the target unrendered.
                        this.seekUs = -1;
                        synchronized (decoder.lock) {
                            decoder.seekPending = true;
                            while (!decoder.inputQueue.isEmpty()) {
                                InputBuffer in = decoder.inputQueue.removeFirst();
                                in.release();
                                decoder.inputBuffers[decoder.freeInputCount++] = in;
                            }
                            while (!decoder.outputQueue.isEmpty()) {
                                decoder.outputQueue.removeFirst().release();
                            }
                        }
                        decoder.setSeekTarget(seekUs);
                        next = 0;
                    }
                    InputBuffer in = null;
                    OutputBuffer out = null;
                    synchronized (decoder.lock) {
                        if (decoder.decodeError != null) {
                            throw decoder.decodeError;
                        }
                        if (playWhenReady && next <= queue.samples.size() && decoder.freeInputCount > 0) {
                            in = decoder.inputBuffers[--decoder.freeInputCount];
                            decoder.pendingInput = in;
                        }
                        if (playWhenReady) {
                            out = decoder.outputQueue.pollFirst();
                        }
                    }
                    if (in != null) {
                        // After the last sample, the end of stream.
                        if (next < queue.samples.size()) {
                            InputBuffer sample = queue.samples.get(next);
                            in.data = sample.data;
                            in.timeUs = sample.timeUs;
                            in.flags = sample.flags;
                        } else {
                            in.addFlag(4);
                        }
                        next++;
                        decoder.queueInput(in);
                    }
                    if (out != null) {
                        boolean end = out.hasFlag(4);
                        if (!end) {
                            audioSink.handleBuffer(out.data);
                        }
                        // The owner, CallbackAdapter kind 21, hands it back to the decoder.
                        out.release();
                        if (end) {
                            new Handler(Looper.getMainLooper()).post(() -> ended(this));
                            return;
                        }
                    }
                    if (in == null && out == null) {
                        Thread.sleep(1);
                    }
                }
            } catch (Exception e) {
                // The playback thread dies with this exception and listeners hear nothing; media3
                // reports onPlayerError and goes idle.
                throw new IllegalStateException(e);
            } finally {
                synchronized (decoder.lock) {
                    decoder.stopped = true;
                    decoder.lock.notifyAll();
                }
            }
        }
    }
}
