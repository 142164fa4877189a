// Stands in for AndroidX's Preference: a keyed item of a preference screen with its title and
// summary, shown as a row by app.preference.PreferenceHostFragment. Its value is kept in the
// manager's shared preferences; a change goes through the change listener first.
package androidx.preference;

import android.content.SharedPreferences;

import app.preference.PreferenceTreeManager;

public class Preference {
    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    public String key;
    public CharSequence title;
    public Object defaultValue;
    private CharSequence summary;
    private OnPreferenceChangeListener changeListener;
    PreferenceTreeManager manager;

    public String getKey() {
        return this.key;
    }

    public CharSequence getTitle() {
        return this.title;
    }

    public CharSequence getSummary() {
        return this.summary;
    }

    public void setSummary(CharSequence summary) {
        // Notifies on every call; AndroidX notifies only when the summary text differs.
        this.summary = summary;
        notifyChanged();
    }

    public OnPreferenceChangeListener getOnPreferenceChangeListener() {
        return this.changeListener;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        this.changeListener = listener;
    }

    /** True when there is no listener or it accepts newValue. */
    public boolean callChangeListener(Object newValue) {
        return this.changeListener == null || this.changeListener.onPreferenceChange(this, newValue);
    }

    public SharedPreferences getSharedPreferences() {
        return this.manager != null ? this.manager.getSharedPreferences() : null;
    }

    /** Joins the manager; a missing stored value gets the default value written. */
    public void onAttachedToHierarchy(PreferenceTreeManager manager) {
        this.manager = manager;
        SharedPreferences sp = getSharedPreferences();
        if (this.key != null && this.defaultValue != null && sp != null && !sp.contains(this.key)) {
            persist(this.defaultValue);
        }
    }

    public void onDetached() {
        this.manager = null;
    }

    /** A click on the item's row. */
    public void performClick() {
    }

    /**
     * No persistent flag is checked; AndroidX writes only when the preference is persistent,
     * besides having a key and a manager.
     */
    void persist(Object value) {
        SharedPreferences sp = getSharedPreferences();
        if (sp == null || this.key == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(this.key, (Boolean) value);
        } else {
            editor.putString(this.key, String.valueOf(value));
        }
        editor.apply();
    }

    void notifyChanged() {
        if (this.manager != null) {
            this.manager.notifyChanged();
        }
    }
}
