/*
 * Dialog button handler that launches the RECORD_AUDIO permission request through the stored
 * launcher, then dismisses the dialog.
 */
package app.player.ui;

import android.content.DialogInterface;

import app.fragment.FragmentResultLauncher;
import app.result.ResultLauncher;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {

   public final ResultLauncher requester;

   public PermissionRequestListener(FragmentResultLauncher requester) {
      this.requester = requester;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.requester.launch("android.permission.RECORD_AUDIO");
      dialog.dismiss();
   }
}
