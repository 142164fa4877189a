/*
 * Maps a dialog button click to an action that is fixed when the listener is built.
 */
package app.ui2;

import android.content.DialogInterface;

/**
 * A [DialogInterface.OnClickListener] that dismisses the dialog for action 1 and does nothing
 * otherwise.
 */
public final class DialogDismisser implements DialogInterface.OnClickListener {
    public final int action;

    public DialogDismisser(int i) {
        this.action = i;
    }

    private final void noOp(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // Kind 0 calls an empty method, so the dialog stays open.
                noOp(dialogInterface, i); break;
            case 1:
                dialogInterface.dismiss();
                break;
            // Any action other than 0 or 1 also leaves the dialog open.
            default:
                return;
        }
    }
}
