/*
 * Styles the window of the stored dialog once it is shown, rather than the dialog passed to
 * onShow. Both branches of the switch make the same call, so variant does not change the result.
 */
package app.player.ui;

import android.content.DialogInterface;

import app.alert.AppAlertDialog;
import app.util.UiUtils;

public final class DialogShowListener implements DialogInterface.OnShowListener {

   public final int variant;

   public final AppAlertDialog dialog;

   public DialogShowListener(AppAlertDialog dialog, int variant) {
      this.variant = variant;
      this.dialog = dialog;
   }

   @Override
   public final void onShow(DialogInterface dialog) {
      switch (variant) {
         case 0:
            UiUtils.applyDialogWindow(this.dialog.getWindow());
            return;
         default:
            UiUtils.applyDialogWindow(this.dialog.getWindow());
            return;
      }
   }
}
