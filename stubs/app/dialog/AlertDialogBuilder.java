// Stands in for AppCompat's AlertDialog.Builder under the name the code uses: params collect what
// it is given and create makes a framework AlertDialog of them (buttons labelled OK and Cancel).
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.alert.AppAlertDialog;
import app.alert.DialogParams;

/**
 * Gathers dialog settings in params and builds a framework AlertDialog from them in create; unlike
 * AppCompat's create, it never sets cancel-on-touch-outside or cancel, dismiss and key listeners.
 */
public class AlertDialogBuilder {
    public final DialogParams params;

    public AlertDialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public AlertDialogBuilder setTitle(int titleId) {
        this.params.title = this.params.context.getText(titleId);
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        this.params.view = view;
        return this;
    }

    public AlertDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
        this.params.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
        this.params.negativeListener = listener;
        return this;
    }

    public AppAlertDialog create() {
        DialogParams p = this.params;
        AppAlertDialog dialog = new AppAlertDialog(p.context);
        dialog.setTitle(p.title);
        dialog.setMessage(p.message);
        dialog.setView(p.view);
        dialog.setCancelable(p.cancelable);
        if (p.positiveListener != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.context.getText(android.R.string.ok), p.positiveListener);
        }
        if (p.negativeListener != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.context.getText(android.R.string.cancel), p.negativeListener);
        }
        return dialog;
    }
}
