// Stands in for AndroidX's SwitchPreferenceCompat: a click turns the stored boolean over when the
// change listener accepts it; the row shows it as a check box.
package androidx.preference;

public class SwitchPreference extends Preference {
    public boolean isChecked() {
        return getSharedPreferences() != null && getSharedPreferences().getBoolean(this.key, false);
    }

    @Override
    public void performClick() {
        boolean value = !isChecked();
        if (callChangeListener(value)) {
            persist(value);
            notifyChanged();
        }
    }
}
