// Stands in for AppCompat's AlertDialog under the name the code uses: the framework's AlertDialog,
// which does all the work.
package app.alert;

import android.content.Context;

public class AppAlertDialog extends android.app.AlertDialog {
    public AppAlertDialog(Context context) {
        super(context);
    }
}
