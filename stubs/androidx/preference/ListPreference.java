// Stands in for AndroidX's ListPreference: a click opens a single-choice dialog of its entries; a
// choice the change listener accepts is stored under the key as the matching entry value.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;

public class ListPreference extends Preference {
    public CharSequence[] entries;
    public CharSequence[] entryValues;
    private final Context context;

    public ListPreference(Context context) {
        this.context = context;
    }

    public String getValue() {
        return getSharedPreferences() != null ? getSharedPreferences().getString(this.key, null) : null;
    }

    @Override
    public void performClick() {
        int checked = -1;
        for (int i = 0; i < this.entryValues.length; i++) {
            if (this.entryValues[i].toString().equals(getValue())) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this.context).setTitle(this.title)
                .setSingleChoiceItems(this.entries, checked, (dialog, which) -> {
                    dialog.dismiss();
                    String value = this.entryValues[which].toString();
                    if (callChangeListener(value)) {
                        // Only stores the value; AndroidX's setValue also calls notifyChanged when
                        // the value changes, so the row is shown again.
                        persist(value);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
