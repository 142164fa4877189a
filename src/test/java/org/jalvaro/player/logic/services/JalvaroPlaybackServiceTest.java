/*
 * Robolectric tests of the playback service. The saved queue, position, repeat mode and shuffle
 * order survive a restart and feed playback resumption. Shuffle steers next and previous, task
 * removal pauses and stops, lyrics reach controllers, a MIDI file renders in full, and the media
 * notification shows the cover. Each test begins with start(), which waits for lastPlayedManager
 * to become active and then pauses so startup's background saves cannot overwrite a queue the test
 * sets. Playback state 3 is media3's STATE_READY and 4 its STATE_ENDED.
 */
package org.jalvaro.player.logic.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.extractor.metadata.vorbis.VorbisComment;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;
import app.player.CircularShuffleOrder;
import app.player.LyricLine;
import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition;

@RunWith(RobolectricTestRunner.class)
public class JalvaroPlaybackServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Idles the main looper until the condition holds; the coroutines run on other threads too. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep, about 5 s plus idling time; the sleep gives
        // background threads time, and the idle runs whatever they post back to the main thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Rechecked here so a condition still false after the last round fails the test instead of
        // returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    private static List<MediaItem> items(String... ids) {
        List<MediaItem> items = new ArrayList<>();
        for (String id : ids) {
            items.add(new MediaItem(id, Uri.parse("file:///music/" + id + ".mp3")));
        }
        return items;
    }

    private static ServiceController<JalvaroPlaybackService> start() throws InterruptedException {
        ServiceController<JalvaroPlaybackService> controller = Robolectric.buildService(JalvaroPlaybackService.class).create();
        await(() -> controller.get().lastPlayedManager.active);
        // Each event saves in its own background write, and two writes can land out of order: the
        // start's saves land before a test sets a queue.
        Thread.sleep(300);
        return controller;
    }

    @Test
    public void lastPlayedQueueComesBackWhenTheServiceStartsAgain() throws Exception {
        ServiceController<JalvaroPlaybackService> first = start();
        JalvaroPlaybackService service = first.get();
        // Four items, starting at index 2 ("c") at 1500 ms.
        service.player.setMediaItems(items("a", "b", "c", "d"), 2, 1500L);
        service.endedWorkaroundPlayer.setRepeatMode(2);
        service.endedWorkaroundPlayer.setShuffleModeEnabled(true);
        // Cloned so later changes to the live order cannot alter the snapshot compared after the
        // restart.
        int[] order = service.endedWorkaroundPlayer.getCallback().indices.clone();
        // The shuffle order begins at the current item, index 2.
        assertEquals(2, order[0]);
        // Idling runs saves posted to the main thread before the service is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        first.destroy();
        // The pause lets the last background writes land before a new instance reads them.
        Thread.sleep(300);

        JalvaroPlaybackService restored = start().get();
        await(() -> restored.engine.getMediaItemCount() == 4);
        // The current index points at "c" again, and position and repeat mode come back as saved.
        assertEquals("c", ((MediaItem) restored.engine.items.get(restored.engine.currentIndex)).mediaId);
        assertEquals(1500L, restored.engine.positionMs);
        assertEquals(2, restored.engine.repeatMode);
        await(() -> restored.endedWorkaroundPlayer.getCallback() != null);
        // The order is restored as saved, not drawn anew.
        assertArrayEquals(order, restored.endedWorkaroundPlayer.getCallback().indices);
        assertEquals(3, restored.engine.getPlaybackState());

        // A session asking to resume gets the saved items too.
        ListenableFuture<MediaItemsWithStartPosition> resumption = restored.onPlaybackResumption(restored.mediaSession);
        await(resumption::isDone);
        // onPlaybackResumption answers from the same saved state: four items starting at index 2.
        assertEquals(4, resumption.get().mediaItems.size());
        assertEquals(2, resumption.get().startIndex);

        // Play with nothing queued resumes the saved queue through the session.
        restored.engine.items.clear();
        // The engine's list was cleared directly while the saved queue stays, so play must refill
        // it from storage and start at the saved index.
        restored.player.play();
        await(() -> restored.engine.getMediaItemCount() == 4 && restored.engine.playWhenReady);
        assertEquals(2, restored.engine.currentIndex);
        assertEquals(3, restored.engine.getPlaybackState());
    }

    @Test
    public void aMoveIsSavedAtOnce() throws Exception {
        JalvaroPlaybackService service = start().get();
        android.content.SharedPreferences prefs = service.lastPlayedManager.getPreferences();
        service.player.setMediaItems(items("a", "b", "c"), 2, 0L);
        // The saved "items" string lists items in queue order, so its start shows which item is
        // first.
        await(() -> prefs.getString("items", "").startsWith("[[\"a\""));
        // The queue's saves land before the move.
        Thread.sleep(300);
        service.player.moveMediaItem(2, 0);
        // Moving index 2 to 0 must put "c" first in the saved list with no further call.
        await(() -> prefs.getString("items", "").startsWith("[[\"c\""));
    }

    @Test
    public void playAfterARestoredEndedStateClearsIt() throws Exception {
        JalvaroPlaybackService service = start().get();
        // Runs a PlayerStateUpdater against this service's lastPlayedManager before any queue is
        // set; the play that follows must still reach state 3.
        new app.player.PlayerStateUpdater(null, 0, false, true, service.lastPlayedManager, new engine.MediaSource(1f, 1f)).invoke();
        service.player.setMediaItems(items("a"), 0, 0L);
        service.player.prepare();
        service.player.play();
        assertEquals(3, service.player.getPlaybackState());
    }

    @Test
    public void aNewQueueOfTheSameLengthGetsAnOrderFromItsStartItem() throws Exception {
        JalvaroPlaybackService service = start().get();
        service.endedWorkaroundPlayer.setShuffleModeEnabled(true);
        service.player.setMediaItems(items("a", "b", "c"), 0, 0L);
        // Both queues have three items; the order is rebuilt from the new start index 2, not kept
        // from the first queue.
        service.player.setMediaItems(items("d", "e", "f"), 2, 0L);
        assertEquals(2, service.endedWorkaroundPlayer.getCallback().indices[0]);
    }

    @Test
    public void nextAndPreviousFollowTheShuffleOrderWhileShuffleIsOn() throws Exception {
        JalvaroPlaybackService service = start().get();
        service.endedWorkaroundPlayer.setShuffleModeEnabled(true);
        service.endedWorkaroundPlayer.setRepeatMode(2);
        // Starting at index 1 puts it first in the order, so order[0] is 1.
        service.player.setMediaItems(items("a", "b", "c", "d"), 1, 0L);
        int[] order = service.endedWorkaroundPlayer.getCallback().indices;
        // With repeat mode 2 set, previous from order[0] wraps around to order[3].
        service.engine.seekToPreviousMediaItem();
        assertEquals(order[3], service.engine.currentIndex);
        service.engine.seekToNextMediaItem();
        // Two steps forward go from order[3] to order[0] to order[1].
        service.engine.seekToNextMediaItem();
        assertEquals(order[1], service.engine.currentIndex);
        service.endedWorkaroundPlayer.setShuffleModeEnabled(false);
        service.engine.seekToNextMediaItem();
        // With shuffle off, next takes the following index, wrapping modulo 4: from 3 it goes to
        // 0.
        assertEquals((order[1] + 1) % 4, service.engine.currentIndex);
    }

    @Test
    public void newItemsOnAPreparedPlayerGetReadyAgain() throws Exception {
        JalvaroPlaybackService service = start().get();
        service.player.setMediaItems(items("a"), 0, 0L);
        service.player.prepare();
        // Replacing the items of a prepared player must reach state 3 again without another
        // prepare.
        service.player.setMediaItems(items("b"), 0, 0L);
        assertEquals(3, service.engine.getPlaybackState());
    }

    @Test
    public void removingTheTaskPausesAndStopsTheService() throws Exception {
        JalvaroPlaybackService service = start().get();
        // Nothing has been saved in this test, so the resumption future fails and get throws
        // ExecutionException.
        ListenableFuture<MediaItemsWithStartPosition> resumption = service.onPlaybackResumption(service.mediaSession);
        await(resumption::isDone);
        assertThrows(java.util.concurrent.ExecutionException.class, resumption::get);

        service.player.setMediaItems(items("a"), 0, 0L);
        service.player.play();
        assertTrue(service.engine.playWhenReady);
        // The intent is null here, so the handler must pause and stop without reading it.
        service.onTaskRemoved(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.engine.playWhenReady);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void lyricsOfTheCurrentTrackReachTheControllers() throws Exception {
        JalvaroPlaybackService service = start().get();
        List<String> commands = new ArrayList<>();
        // The listener only records each custom action and answers success, so the test sees which
        // commands the session sends to controllers.
        new MediaController(service.mediaSession, new MediaController.Listener() {
            @Override
            public ListenableFuture<SessionResult> onCustomCommand(MediaController controller, SessionCommand command, Bundle args) {
                commands.add(command.customAction);
                return Futures.immediateFuture(new SessionResult(0));
            }
        });
        File audio = folder.newFile("song.mp3");
        // The lyrics file shares the song's base name in the same folder, with spaces padded
        // around "first".
        Files.write(new File(folder.getRoot(), "song.lrc").toPath(), "[00:01.00]  first  \n[00:02.00]second".getBytes());
        // commit writes synchronously, so the trim setting is in place before the song is set;
        // with it on, "  first  " is kept as "first".
        service.prefs.edit().putBoolean("trim_lyrics", true).commit();
        service.player.setMediaItems(Collections.singletonList(new MediaItem("1", Uri.fromFile(audio))), 0, 0L);
        // Waiting for the command keeps the lyrics assertions from running before the session has
        // announced them.
        await(() -> !commands.isEmpty());
        assertEquals("get_lyrics", commands.get(0));
        assertEquals(2, service.lyrics.size());
        assertEquals("first", service.lyrics.get(0).text);

        // Without a lyrics file, the selected track's metadata lyrics come with an empty first line.
        Format format = new Format(new Metadata(new VorbisComment("LYRICS", "sung words")));
        // Tracks are set before the new item so the lookup for "x", which has no lyrics file,
        // finds the VorbisComment LYRICS entry.
        service.engine.currentTracks = new Tracks(Collections.singletonList(
                new Tracks.Group(new TrackGroup(format), new boolean[] {true})));
        service.player.setMediaItems(items("x"), 0, 0L);
        // The second command announces the lyrics of "x".
        await(() -> commands.size() == 2);
        assertEquals(2, service.lyrics.size());
        assertEquals("", service.lyrics.get(0).text);
        assertEquals("sung words", service.lyrics.get(1).text);
    }

    @Test
    public void aMidiFileInTheMusicFolderPlaysToItsEnd() throws Exception {
        JalvaroPlaybackService service = start().get();
        // Format 1, 480 ticks a quarter note: a tempo track (1 s a quarter), then a named track in
        // running status: a C major chord held 2 s, a rest of 1 s, A4 for 0.5 s.
        int[] file = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 1, 0, 2, 0x01, 0xe0,
                'M', 'T', 'r', 'k', 0, 0, 0, 11, 0, 0xff, 0x51, 3, 0x0f, 0x42, 0x40, 0, 0xff, 0x2f, 0,
                'M', 'T', 'r', 'k', 0, 0, 0, 37, 0, 0xff, 0x03, 1, 'A', 0, 0x90, 60, 100, 0, 64, 100, 0, 67, 100,
                0x87, 0x40, 60, 0, 0, 64, 0, 0, 67, 0, 0x83, 0x60, 69, 100, 0x81, 0x70, 69, 0, 0, 0xff, 0x2f, 0};
        // Java bytes are signed, so values up to 0xff are written as ints and cast: 0x87 becomes
        // -121.
        byte[] bytes = new byte[file.length];
        for (int i = 0; i < file.length; i++) {
            bytes[i] = (byte) file[i];
        }
        File music = folder.newFolder("music");
        Files.write(new File(music, "Chords.mid").toPath(), bytes);
        // The provider indexes the folder so that loadLibrary can list the .mid file.
        Robolectric.setupContentProvider(mediastore.MediaIndexProvider.class, "media").index(music);
        MediaItem song = (MediaItem) k2.Helpers.loadLibrary(service).first.get(0);
        assertEquals("Chords", String.valueOf(song.metadata.title));
        // The Duration extra adds up the events: a 2 s chord, a 1 s rest and a 0.5 s A4 give 3500
        // ms.
        assertEquals(3500L, song.metadata.extras.getLong("Duration"));

        service.player.setMediaItems(Collections.singletonList(song), 0, 0L);
        service.player.prepare();
        service.player.play();
        await(() -> service.player.getPlaybackState() == 4);
        // Rendered frames over 44100 give seconds: 154350 frames is 3.5 s, with 0.05 s allowed
        // either way.
        assertEquals(3.5, service.engine.audioSink.frames / 44100.0, 0.05);
        // A peak above 0.1 shows the notes produced sound, not silence.
        assertTrue(service.engine.audioSink.peak > 0.1f);

        // Play on the ended player, as the sheet's button does, plays the item again from its start.
        long frames = service.engine.audioSink.frames;
        // frames is the count at the first end, the baseline for the replay; a controller with no
        // listener sends play through the session, as a client would.
        new MediaController(service.mediaSession, null).play();
        // Waiting for state 3 first makes sure the next wait sees a new end, not the old one.
        await(() -> service.player.getPlaybackState() == 3);
        await(() -> service.player.getPlaybackState() == 4);
        // A full replay doubles the frame count, within 2% of one pass.
        assertEquals(2 * frames, service.engine.audioSink.frames, 0.02 * frames);
    }

    /**
     * NATIVE graphics mode gives real bitmap encoding and decoding, so the JPEG cover has actual
     * pixels and a readable width.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theMediaNotificationShowsTheCurrentSongsCover() throws Exception {
        JalvaroPlaybackService service = start().get();
        File music = folder.newFolder("covers");
        k2.LibraryLoaderTest.wav(new File(music, "a/Bare.wav"), 16, 100, null, null, null);
        k2.LibraryLoaderTest.wav(new File(music, "b/Covered.wav"), 16, 100, null, null, null);
        // The 40 by 30 cover goes only into folder b, beside Covered.wav; Bare.wav's folder has
        // none.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(music, "b/cover.jpg"))) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(mediastore.MediaIndexProvider.class, "media").index(music);
        List<?> songs = k2.Helpers.loadLibrary(service).first;
        android.app.NotificationManager manager = service.getSystemService(android.app.NotificationManager.class);

        // A song without a cover takes the loader's failure path: logged, nothing posted.
        service.player.setMediaItems(songs.subList(0, 1), 0, 0L);
        // The failure is only logged, so the wait is on the NotificationProvider log rather than
        // on a notification.
        await(() -> !org.robolectric.shadows.ShadowLog.getLogsForTag("NotificationProvider").isEmpty());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        service.player.setMediaItems(songs.subList(1, 2), 0, 0L);
        // The second song's cover lets the provider post a notification.
        await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        android.app.Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Covered", notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        // The large icon keeps the cover's width of 40.
        assertEquals(40, notification.getLargeIcon().getBitmap().getWidth());
    }
}
