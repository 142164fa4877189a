/*
 * Robolectric tests of the search screen as opened from a running MainActivity. Typed text filters
 * the library and a tap plays the match. A release on the field's right end gates voice input
 * behind a recognizer check and a RECORD_AUDIO rationale dialog. Speech recognition lowers the
 * music stream while listening and writes its best result into the field. openSearch builds every
 * test's starting point, and row and rows read the list's attached child views, so they see only
 * rows that have been laid out.
 */
package org.jalvaro.player;

import androidx.media3.session.MediaController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toolbar;

import java.util.ArrayList;
import java.util.Arrays;

import org.jalvaro.player.logic.ui.MyRecyclerView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import app.player.ui.SearchFragment;
import androidx.media3.common.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Starts the app on the songs Alpha and Beta and opens search from the main toolbar. */
    private SearchFragment openSearch() throws Exception {
        // Built by hand, MainActivityTest gets no rule setup from the runner, so it borrows this
        // test's folder, which JUnit creates before each test and deletes after it.
        MainActivityTest app = new MainActivityTest();
        app.temp = temp;
        MainActivity activity = app.start();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.search, 0);
        // The menu action's fragment transaction is posted to the main looper; without idling, the
        // fragment list would not yet hold the search fragment.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 relies on the activity already holding one fragment, with search added after it.
        return (SearchFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    private static String row(SearchFragment search, int row) {
        MyRecyclerView list = search.requireView().findViewById(R.id.search_list);
        // getChildAt counts attached views, so row is a screen position, not an adapter position.
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    private static int rows(SearchFragment search) {
        return ((MyRecyclerView) search.requireView().findViewById(R.id.search_list)).getChildCount();
    }

    @Test
    public void typedTextShowsTheMatchingSongsAndAClickPlaysOne() throws Exception {
        SearchFragment search = openSearch();
        MainActivity activity = (MainActivity) search.requireActivity();
        InputMethodManager ime = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hint is one of the two song titles, with no fixed choice, so either is accepted.
        assertTrue(Arrays.asList("Alpha", "Beta").contains(search.editText.getHint().toString()));
        assertTrue(shadowOf(ime).isSoftInputVisible());

        // "ET" sits inside "Beta" in another case, so the filter matches substrings and ignores
        // case.
        search.editText.setText("ET");
        assertEquals(1, rows(search));
        assertEquals("Beta", row(search, 0));
        // "a" occurs in both titles, in "Alpha" also as a capital.
        search.editText.setText("a");
        assertEquals(2, rows(search));
        // A lone space matches nothing, so the list empties rather than showing every song.
        search.editText.setText(" ");
        assertEquals(0, rows(search));

        // With "alp" only Alpha is listed, so the clicked child 0 is its row.
        search.editText.setText("alp");
        ((MyRecyclerView) search.requireView().findViewById(R.id.search_list)).getChildAt(0).performClick();
        MediaController controller = activity.playbackController();
        // The controller's current item shows what the click queued, and playWhenReady that
        // playback started.
        assertEquals("Alpha", ((MediaItem) controller.getMediaItemAt(controller.getCurrentMediaItemIndex())).metadata.title.toString());
        assertTrue(controller.getPlayWhenReady());

        // Leaving search must also take the keyboard down.
        activity.onBackPressed();
        assertFalse(shadowOf(ime).isSoftInputVisible());
    }

    @Test
    public void aReleaseOnTheMicrophoneAsksForThePermissionThenListens() throws Exception {
        SearchFragment search = openSearch();
        MainActivity activity = (MainActivity) search.requireActivity();
        // The event's x is the field's right edge, at or past its right end where the microphone
        // sits; y 1 stays just inside its top.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, search.editText.getRight(), 1, 0);
        assertTrue(search.editText.dispatchTouchEvent(up));
        // No recognition service is installed yet, so the release only shows this toast.
        assertEquals(activity.getString(R.string.error_speech_recognizer_not_present), ShadowToast.getTextOfLatestToast());

        ResolveInfo recognizer = new ResolveInfo();
        recognizer.serviceInfo = new ServiceInfo();
        recognizer.serviceInfo.packageName = "speech";
        recognizer.serviceInfo.name = "speech.Recognizer";
        // SpeechRecognizer finds recognizers by querying services for
        // RecognitionService.SERVICE_INTERFACE, so this entry makes one available.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), recognizer);
        search.editText.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rationale dialog asks for a blurred background behind it.
        assertTrue((ask.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_BLUR_BEHIND) != 0);
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining closes the dialog without requesting the permission.
        assertFalse(ask.isShowing());

        search.editText.dispatchTouchEvent(up);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the second rationale dialog makes the activity request RECORD_AUDIO.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not answer permission requests itself, so the grant is recorded and the
        // result delivered by hand.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A recognizer intent shows that listening began once the grant arrived.
        assertNotNull(shadowOf(search.speechRecognizer).getLastRecognizerIntent());
    }

    @Test
    public void listeningLowersTheMusicAndTheBestMatchFillsTheField() throws Exception {
        SearchFragment search = openSearch();
        // The voice button asks for the permission first; it does not listen before that.
        search.requireView().findViewById(R.id.voice_search_button).performClick();
        assertNull(shadowOf(search.speechRecognizer).getLastRecognizerIntent());
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(search.requireActivity()).getLastRequestedPermission().requestedPermissions[0]);
        AudioManager audio = search.audioManager;
        // Volume 10 is the level that must come back after listening.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        // The lowered level is 20% of the stream maximum, truncated: a maximum of 15 gives (int)
        // 3.0 = 3.
        int quiet = (int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.2);
        // Calling startVoiceSearch directly skips the permission step the button takes.
        search.startVoiceSearch();
        ShadowSpeechRecognizer recognizer = shadowOf(search.speechRecognizer);
        recognizer.triggerOnReadyForSpeech(new Bundle());
        assertEquals(quiet, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // An error ends listening and restores the saved 10, not the maximum.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        recognizer.triggerOnReadyForSpeech(new Bundle());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("beta", "better")));
        // Results come best first, so "beta" is taken and "better" ignored.
        recognizer.triggerOnResults(results);
        assertEquals("beta", search.editText.getText().toString());
        // The cursor goes to the end of the inserted text, its length 4.
        assertEquals(4, search.editText.getSelectionStart());
        // Filling the field runs the same filter as typing.
        assertEquals("Beta", row(search, 0));
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
