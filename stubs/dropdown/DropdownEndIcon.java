// Stands in for Material's DropdownMenuEndIconDelegate: its text view, the checked end icon and the
// popup flag.
package dropdown;

import android.widget.AutoCompleteTextView;

public class DropdownEndIcon {
    public final AutoCompleteTextView autoCompleteTextView;
    public boolean popupShowing;
    public boolean endIconChecked;

    public DropdownEndIcon(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void setEndIconChecked(boolean checked) {
        this.endIconChecked = checked;
    }
}
