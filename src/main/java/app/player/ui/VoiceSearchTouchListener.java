/*
 * Touch handler for the search field that starts voice search when a tap is released over the
 * field's trailing drawable. It first checks that speech recognition is available and shows a
 * toast if not. If RECORD_AUDIO is granted, SearchFragment.startVoiceSearch runs. Otherwise it
 * shows a non-cancelable dialog: the positive button requests the permission through
 * permissionRequester and the negative button dismisses.
 */
package app.player.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.alert.AppAlertDialog;
import app.alert.DialogParams;
import app.dialog.AlertDialogBuilder;
import app.fragment.FragmentResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import app.result.ResultLauncher;
import app.ui2.DialogDismisser;
import org.jalvaro.player.R;

public final class VoiceSearchTouchListener implements View.OnTouchListener {

   public final SearchFragment fragment;

   public final ResultLauncher permissionRequester;

   public VoiceSearchTouchListener(SearchFragment fragment, FragmentResultLauncher permissionRequester) {
      this.fragment = fragment;
      this.permissionRequester = permissionRequester;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      int action = event.getAction();
      boolean handled = false;
      // Only ACTION_UP is handled. The method returns true only when the release lands on the
      // drawable, so other touches reach the text field.
      if (action == MotionEvent.ACTION_UP) {
         float rawX = event.getRawX();
         SearchFragment fragment = this.fragment;
         View editTextView = fragment.editText;
         Boolean available = null;
         if (editTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editText");
            throw null;
         }

         int right = editTextView.getRight();
         TextView editText = fragment.editText;
         if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editText");
            throw null;
         }

         // Only touches on the trailing (microphone) drawable start voice search.
         if (rawX >= right - editText.getCompoundDrawables()[2].getBounds().width()) {
            Context context = fragment.getContext();
            if (context != null) {
               available = SpeechRecognizer.isRecognitionAvailable(context);
            }

            // available stays null when the fragment has no context, and checkNotNull then throws
            // NullPointerException.
            Intrinsics.checkNotNull(available);
            if (!available) {
               Toast.makeText(fragment.getContext(), R.string.error_speech_recognizer_not_present, Toast.LENGTH_SHORT).show();
            } else if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
               fragment.startVoiceSearch();
            } else {
               AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
               DialogParams params = builder.params;
               // With cancelable false the dialog closes only through its two buttons.
               params.cancelable = false;
               builder.setTitle(R.string.dialog_permission_denied_title);
               params.message = params.context.getText(R.string.dialog_permission_denied_message);
               // The launcher is cast back to FragmentResultLauncher, the type the constructor
               // accepts.
               builder.setPositiveListener(new PermissionRequestListener((FragmentResultLauncher) this.permissionRequester));
               builder.setNegativeListener(new DialogDismisser(1));
               AppAlertDialog dialog = builder.create();
               // The window styling listener is attached only on API 31 (Build.VERSION_CODES.S)
               // and later.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                  dialog.setOnShowListener(new DialogShowListener(dialog, 0));
               }

               dialog.show();
            }

            // The touch counts as handled in all three outcomes, so the text field does not also
            // process it.
            handled = true;
         }
      }

      return handled;
   }
}
