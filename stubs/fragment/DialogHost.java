// Stands in for AndroidX's DialogFragment under the name the code uses: a fragment that shows its
// view in dialog when showsDialog.
package fragment;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

public class DialogHost extends Fragment {
    public boolean showsDialog = true;
    public Dialog dialog;
}
