// Stands in for AppCompat's AlertController.AlertParams under the name the code uses: what the
// builder has been given for the dialog.
package app.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class DialogParams {
    public final Context context;
    public boolean cancelable = true;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
