/*
 * Speech recognition callback for SearchFragment that lowers music volume while the recognizer
 * listens and writes the best result into the search field. onReadyForSpeech saves the current
 * STREAM_MUSIC volume in fragment.lastState and caps it. onEndOfSpeech, onError and onResults each
 * restore that saved level, so a restore may run more than once per session with the same value.
 * The fragment's audioManager and editText must be set before these callbacks arrive; otherwise
 * Kotlin's uninitialized-property exception is thrown.
 */
package app.player.ui;

import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognitionListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceRecognitionListener implements RecognitionListener {

   public final SearchFragment fragment;

   public VoiceRecognitionListener(SearchFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onBeginningOfSpeech() {
   }

   @Override
   public final void onBufferReceived(byte[] buffer) {
   }

   @Override
   public final void onEndOfSpeech() {
      SearchFragment fragment = this.fragment;
      if (fragment.audioManager != null) {
         // Flag 0 shows no volume UI. The volume goes back to the level saved in
         // onReadyForSpeech.
         fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, fragment.lastState, 0);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("audioManager");
         throw null;
      }
   }

   @Override
   public final void onError(int error) {
      // Errors also restore the saved volume, so a failed session does not leave music lowered.
      SearchFragment fragment = this.fragment;
      if (fragment.audioManager != null) {
         fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, fragment.lastState, 0);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("audioManager");
         throw null;
      }
   }

   @Override
   public final void onEvent(int eventType, Bundle params) {
   }

   @Override
   public final void onPartialResults(Bundle partialResults) {
   }

   @Override
   public final void onReadyForSpeech(Bundle params) {
      SearchFragment fragment = this.fragment;
      if (fragment.audioManager != null) {
         // The saved level is read before any change, so a later restore returns to the user's
         // volume.
         fragment.lastState = fragment.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
         if (fragment.audioManager != null) {
            // Lower the music volume to at most 20% while listening.
            int targetVolume = (int)(fragment.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.2);
            // The volume is only lowered, never raised. With a maximum of 15 the cap is (int) 3.0
            // = 3, so a level of 10 becomes 3 and a level of 2 stays 2.
            if (fragment.lastState > targetVolume) {
               AudioManager audioManager = fragment.audioManager;
               if (audioManager != null) {
                  audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                  throw null;
               }
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("audioManager");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("audioManager");
         throw null;
      }
   }

   @Override
   public final void onResults(Bundle results) {
      ArrayList<String> matches;
      if (results != null) {
         // A null bundle or an empty "results_recognition" list leaves the text unchanged.
         matches = results.getStringArrayList("results_recognition");
      } else {
         matches = null;
      }

      SearchFragment fragment = this.fragment;
      if (matches != null && !matches.isEmpty()) {
         // Only the first match is used.
         String bestMatch = matches.get(0);
         if (fragment.editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editText");
            throw null;
         }

         fragment.editText.setText(bestMatch);
         if (fragment.editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editText");
            throw null;
         }

         // The cursor is placed at the end of the inserted text.
         fragment.editText.setSelection(bestMatch.length());
      }

      // Volume is restored whether or not a match arrived.
      if (fragment.audioManager != null) {
         fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, fragment.lastState, 0);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("audioManager");
         throw null;
      }
   }

   @Override
   public final void onRmsChanged(float rmsdB) {
   }
}
